/*
 * Carries only the inherited uuid of the primary storage to connect.
 */
package org.fenlario.header.storage.primary;

public class ConnectPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
}
