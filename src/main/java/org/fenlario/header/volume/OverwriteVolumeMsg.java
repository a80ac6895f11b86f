/*
 * Asks one volume to be overwritten from the named transient volume.
 */
package org.fenlario.header.volume;

public class OverwriteVolumeMsg extends VolumeNeedReplyMessage {
    private String transientVolumeUuid;

    public String getTransientVolumeUuid() {
        return transientVolumeUuid;
    }
}
