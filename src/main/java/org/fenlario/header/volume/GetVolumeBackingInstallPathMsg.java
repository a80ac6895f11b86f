package org.fenlario.header.volume;

public class GetVolumeBackingInstallPathMsg extends NeedReplyMessage implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }
}
