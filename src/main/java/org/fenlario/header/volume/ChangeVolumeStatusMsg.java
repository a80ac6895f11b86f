/*
 * Asks one volume to move to the given VolumeStatus.
 */
package org.fenlario.header.volume;

public class ChangeVolumeStatusMsg extends VolumeNeedReplyMessage {
    private VolumeStatus status;

    public VolumeStatus getStatus() {
        return status;
    }
}
