package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class GetVolumeTaskReply extends MessageReply {
}
