package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class VolumeDeletionMsg extends NeedReplyMessage implements VolumeMessage {
    private String deletionPolicy;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public String getDeletionPolicy() {
        return deletionPolicy;
    }

    public void setDeletionPolicy(String deletionPolicy) {
        this.deletionPolicy = deletionPolicy;
    }
}
