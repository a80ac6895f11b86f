package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class DeleteVolumeMsg extends NeedReplyMessage implements VolumeMessage {
    private String deletionPolicy;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getDeletionPolicy() {
        return deletionPolicy;
    }
}
