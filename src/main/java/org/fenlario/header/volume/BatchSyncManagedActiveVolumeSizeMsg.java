package org.fenlario.header.volume;

public class BatchSyncManagedActiveVolumeSizeMsg extends NeedReplyMessage {
}
