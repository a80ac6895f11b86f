package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeVolumeStatusMsg extends NeedReplyMessage {
}
