package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class ScanVmInstanceMetadataFromPrimaryStorageReply extends MessageReply {
}
