package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class SyncVolumeSizeMsg extends NeedReplyMessage implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }
}
