package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class BatchSyncVolumeSizeOnPrimaryStorageMsg extends NeedReplyMessage {
}
