package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class EstimateVolumeTemplateSizeMsg extends NeedReplyMessage implements VolumeMessage {
    private boolean ignoreError;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public boolean isIgnoreError() {
        return ignoreError;
    }
}
