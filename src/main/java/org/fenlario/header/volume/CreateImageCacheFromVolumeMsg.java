/*
 * Asks one volume to build an image cache for the named image.
 */
package org.fenlario.header.volume;

public class CreateImageCacheFromVolumeMsg extends VolumeNeedReplyMessage {
    private String imageUuid;

    public String getImageUuid() {
        return imageUuid;
    }
}
