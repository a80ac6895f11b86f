/*
 * Carries only the inherited uuid of the primary storage to delete.
 */
package org.fenlario.header.storage.primary;

public class PrimaryStorageDeletionMsg extends PrimaryStorageNeedReplyMessage {
}
