package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateTemplateFromVolumeSnapshotMsg extends NeedReplyMessage {
}
