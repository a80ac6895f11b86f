/*
 * No fields beyond the inherited uuid of the primary storage addressed.
 */
package org.fenlario.header.storage.primary;

public class CleanupAllVmMetadataOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
}
