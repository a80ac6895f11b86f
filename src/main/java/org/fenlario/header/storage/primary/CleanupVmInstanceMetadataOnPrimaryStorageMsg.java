package org.fenlario.header.storage.primary;

public class CleanupVmInstanceMetadataOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
}
