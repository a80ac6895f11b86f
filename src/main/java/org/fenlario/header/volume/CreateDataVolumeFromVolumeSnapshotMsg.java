package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateDataVolumeFromVolumeSnapshotMsg extends NeedReplyMessage {
}
