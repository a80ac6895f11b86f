package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class BatchSyncActiveVolumeSizeOnHostMsg extends NeedReplyMessage {
}
