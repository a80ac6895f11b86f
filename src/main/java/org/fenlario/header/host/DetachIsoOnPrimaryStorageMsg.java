package org.fenlario.header.host;

import org.fenlario.header.message.NeedReplyMessage;

public class DetachIsoOnPrimaryStorageMsg extends NeedReplyMessage {
}
