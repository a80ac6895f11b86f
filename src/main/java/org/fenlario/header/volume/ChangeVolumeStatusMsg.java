package org.fenlario.header.volume;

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
