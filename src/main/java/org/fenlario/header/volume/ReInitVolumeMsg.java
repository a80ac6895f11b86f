package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class ReInitVolumeMsg extends NeedReplyMessage {
}
