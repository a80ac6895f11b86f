package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class VolumeDeletionMsg extends NeedReplyMessage {
}
