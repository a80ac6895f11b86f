package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CancelFlattenVolumeMsg extends NeedReplyMessage {
}
