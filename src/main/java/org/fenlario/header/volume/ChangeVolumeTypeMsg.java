package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeVolumeTypeMsg extends NeedReplyMessage {
}
