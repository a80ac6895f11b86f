/*
 * Carries only the inherited uuid of the primary storage to ping.
 */
package org.fenlario.header.storage.primary;

public class PingPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
}
