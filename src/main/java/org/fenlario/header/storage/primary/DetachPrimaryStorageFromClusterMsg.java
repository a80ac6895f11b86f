package org.fenlario.header.storage.primary;

import org.fenlario.header.message.NeedReplyMessage;

public class DetachPrimaryStorageFromClusterMsg extends NeedReplyMessage implements PrimaryStorageMessage {
    private String primaryStorageUuid;
    private String clusterUuid;

    @Override
    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }
}
