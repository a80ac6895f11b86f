/*
 * An overlay message that also exposes the uuid of the volume it concerns, read through
 * VolumeMessage.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.OverlayMessage;

public class VolumeOverlayMsg extends OverlayMessage implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }
}
