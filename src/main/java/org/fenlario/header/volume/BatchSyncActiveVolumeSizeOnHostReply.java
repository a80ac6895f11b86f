package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class BatchSyncActiveVolumeSizeOnHostReply extends MessageReply {
}
