package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeVolumeTypeMsg extends NeedReplyMessage implements VolumeMessage {
    private String type;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getType() {
        return type;
    }
}
