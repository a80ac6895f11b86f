package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class BatchSyncManagedActiveVolumeSizeReply extends MessageReply {
}
