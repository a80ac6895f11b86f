package org.fenlario.storage.primary;

import org.fenlario.header.message.NeedReplyMessage;

public class EstimateVolumeTemplateSizeOnPrimaryStorageMsg extends NeedReplyMessage {
}
