package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class APIBatchSyncVolumeSizeReply extends MessageReply {
}
