/*
 * Asks one volume to change its type to the given string.
 */
package org.fenlario.header.volume;

public class ChangeVolumeTypeMsg extends VolumeNeedReplyMessage {
    private String type;

    public String getType() {
        return type;
    }
}
