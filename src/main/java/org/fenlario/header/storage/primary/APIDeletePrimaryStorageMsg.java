package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

public class APIDeletePrimaryStorageMsg extends APIMessage implements PrimaryStorageMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    @Override
    public String getPrimaryStorageUuid() {
        return uuid;
    }
}
