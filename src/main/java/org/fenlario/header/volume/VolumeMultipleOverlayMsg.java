/*
 * Extends MulitpleOverlayMsg and implements VolumeMessage, so it is routed by its volumeUuid.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MulitpleOverlayMsg;

public class VolumeMultipleOverlayMsg extends MulitpleOverlayMsg implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }
}
