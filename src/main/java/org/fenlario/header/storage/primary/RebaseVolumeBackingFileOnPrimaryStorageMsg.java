package org.fenlario.header.storage.primary;

public class RebaseVolumeBackingFileOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
}
