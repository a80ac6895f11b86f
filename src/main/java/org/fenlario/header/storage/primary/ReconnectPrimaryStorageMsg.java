/*
 * Carries only the inherited uuid of the primary storage to reconnect.
 */
package org.fenlario.header.storage.primary;

public class ReconnectPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
}
