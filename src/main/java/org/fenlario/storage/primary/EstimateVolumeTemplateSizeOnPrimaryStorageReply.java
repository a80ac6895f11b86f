package org.fenlario.storage.primary;

import org.fenlario.header.message.MessageReply;

public class EstimateVolumeTemplateSizeOnPrimaryStorageReply extends MessageReply {
}
