/*
 * Asks one volume to switch encryption on or off according to the encrypted flag.
 */
package org.fenlario.header.volume;

public class ChangeVolumeEncryptionMsg extends VolumeNeedReplyMessage {
    private boolean encrypted;

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
