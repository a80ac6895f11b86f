package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class EstimateVolumeTemplateSizeMsg extends NeedReplyMessage {
}
