package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class OverwriteVolumeMsg extends NeedReplyMessage implements VolumeMessage {
    private String transientVolumeUuid;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getTransientVolumeUuid() {
        return transientVolumeUuid;
    }
}
