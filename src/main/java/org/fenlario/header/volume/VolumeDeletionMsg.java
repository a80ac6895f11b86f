/*
 * Internal deletion request for one volume, with a deletion policy that the sender sets before
 * dispatch.
 */
package org.fenlario.header.volume;

public class VolumeDeletionMsg extends VolumeNeedReplyMessage {
    private String deletionPolicy;

    public String getDeletionPolicy() {
        return deletionPolicy;
    }

    public void setDeletionPolicy(String deletionPolicy) {
        this.deletionPolicy = deletionPolicy;
    }
}
