package org.fenlario.header.storage.primary;

public class ReleasePrimaryStorageSpaceMsg extends NeedReplyMessage {
    private String primaryStorageUuid;
    private long diskSize;

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public long getDiskSize() {
        return diskSize;
    }
}
