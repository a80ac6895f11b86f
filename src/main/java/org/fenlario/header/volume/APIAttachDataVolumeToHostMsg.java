/*
 * API request to attach a data volume to a host; it is routed to the volume by volumeUuid, and
 * hostUuid names the target host.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APIAttachDataVolumeToHostMsg extends APIMessage implements VolumeMessage {
    private String hostUuid;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getHostUuid() {
        return hostUuid;
    }
}
