/*
 * Asks for task information about a list of volumes; because one request covers many volumes, it
 * carries no single routing uuid.
 */
package org.fenlario.header.volume;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

public class GetVolumeTaskMsg extends NeedReplyMessage {
    private List<String> volumeUuids;

    public List<String> getVolumeUuids() {
        return volumeUuids;
    }

    public void setVolumeUuids(List<String> volumeUuids) {
        this.volumeUuids = volumeUuids;
    }
}
