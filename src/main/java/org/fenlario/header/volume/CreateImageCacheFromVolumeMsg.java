package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateImageCacheFromVolumeMsg extends NeedReplyMessage implements VolumeMessage {
    private String imageUuid;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }
}
