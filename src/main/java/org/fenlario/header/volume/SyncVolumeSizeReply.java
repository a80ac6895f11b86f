package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class SyncVolumeSizeReply extends MessageReply {
}
