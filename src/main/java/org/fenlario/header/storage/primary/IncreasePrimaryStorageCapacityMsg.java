package org.fenlario.header.storage.primary;

import org.fenlario.header.message.NeedReplyMessage;

public class IncreasePrimaryStorageCapacityMsg extends NeedReplyMessage {
    private String primaryStorageUuid;
    private long diskSize;

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public long getDiskSize() {
        return diskSize;
    }
}
