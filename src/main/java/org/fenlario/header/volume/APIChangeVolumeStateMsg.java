/*
 * API request to apply a state event, given as a string, to the volume named by volumeUuid.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APIChangeVolumeStateMsg extends APIMessage implements VolumeMessage {
    private String stateEvent;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getStateEvent() {
        return stateEvent;
    }
}
