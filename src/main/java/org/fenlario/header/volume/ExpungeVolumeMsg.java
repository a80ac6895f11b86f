package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class ExpungeVolumeMsg extends NeedReplyMessage implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }
}
