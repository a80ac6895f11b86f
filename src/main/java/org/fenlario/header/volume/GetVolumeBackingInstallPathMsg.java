package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class GetVolumeBackingInstallPathMsg extends NeedReplyMessage implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }
}
