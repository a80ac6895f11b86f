/*
 * Supplies the volumeUuid that VolumeMessage routing reads, so each subclass only adds its own
 * fields.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

/** Base of the messages that one volume answers. */
public abstract class VolumeNeedReplyMessage extends NeedReplyMessage implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    /**
     * Until this is called, getVolumeUuid returns null.
     */
    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }
}
