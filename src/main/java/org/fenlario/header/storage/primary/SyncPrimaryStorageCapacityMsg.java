/*
 * Carries only the inherited uuid of the primary storage to sync.
 */
package org.fenlario.header.storage.primary;

public class SyncPrimaryStorageCapacityMsg extends PrimaryStorageNeedReplyMessage {
}
