package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CancelFlattenVolumeMsg extends NeedReplyMessage implements VolumeMessage {
    private String cancellationApiId;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getCancellationApiId() {
        return cancellationApiId;
    }
}
