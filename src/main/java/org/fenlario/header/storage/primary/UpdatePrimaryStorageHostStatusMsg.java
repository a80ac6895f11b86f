package org.fenlario.header.storage.primary;

import org.fenlario.header.message.NeedReplyMessage;

public class UpdatePrimaryStorageHostStatusMsg extends NeedReplyMessage implements PrimaryStorageMessage {
    private String primaryStorageUuid;
    private String hostUuid;
    private String status;

    @Override
    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public String getHostUuid() {
        return hostUuid;
    }

    public String getStatus() {
        return status;
    }
}
