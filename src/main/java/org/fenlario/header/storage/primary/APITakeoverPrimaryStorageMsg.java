package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

public class APITakeoverPrimaryStorageMsg extends APIMessage implements PrimaryStorageMessage {
    private String uuid;

    @Override
    public String getPrimaryStorageUuid() {
        return uuid;
    }
}
