/*
 * Has no fields of its own; the inherited uuid picks which storage is asked.
 */
package org.fenlario.header.storage.primary;

public class AskVolumeSnapshotCapabilityMsg extends PrimaryStorageNeedReplyMessage {
}
