/*
 * Carries only the inherited uuid of the primary storage to scan.
 */
package org.fenlario.header.storage.primary;

public class ScanVmInstanceMetadataFromPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
}
