/*
 * API request for the capabilities of one volume, routed by volumeUuid.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APIGetVolumeCapabilitiesMsg extends APIMessage implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }
}
