package org.fenlario.header.volume;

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
