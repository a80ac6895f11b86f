package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateVolumeSnapshotGroupMsg extends NeedReplyMessage {
}
