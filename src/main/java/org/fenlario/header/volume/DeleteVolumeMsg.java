/*
 * Asks one volume to delete itself under the named deletion policy.
 */
package org.fenlario.header.volume;

public class DeleteVolumeMsg extends VolumeNeedReplyMessage {
    private String deletionPolicy;

    public String getDeletionPolicy() {
        return deletionPolicy;
    }
}
