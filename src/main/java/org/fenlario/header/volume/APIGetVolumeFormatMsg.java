/*
 * API request for the format of one volume, named by volumeUuid.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APIGetVolumeFormatMsg extends APIMessage {
    private String volumeUuid;

    public String getVolumeUuid() {
        return volumeUuid;
    }
}
