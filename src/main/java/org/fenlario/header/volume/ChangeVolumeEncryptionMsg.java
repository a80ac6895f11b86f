package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeVolumeEncryptionMsg extends NeedReplyMessage implements VolumeMessage {
    private boolean encrypted;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
