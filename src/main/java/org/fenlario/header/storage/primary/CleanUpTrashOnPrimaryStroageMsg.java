/*
 * Carries only the inherited uuid of the primary storage to clean.
 */
package org.fenlario.header.storage.primary;

public class CleanUpTrashOnPrimaryStroageMsg extends PrimaryStorageNeedReplyMessage {
}
