package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeVolumeStatusMsg extends NeedReplyMessage implements VolumeMessage {
    private VolumeStatus status;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public VolumeStatus getStatus() {
        return status;
    }
}
