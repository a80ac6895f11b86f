package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class EstimateVolumeTemplateSizeReply extends MessageReply {
}
