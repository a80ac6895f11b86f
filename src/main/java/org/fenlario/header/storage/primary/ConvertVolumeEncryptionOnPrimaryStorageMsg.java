/*
 * Asks one primary storage about a volume's encryption; the boolean gives the target state, so
 * false means the volume should end up unencrypted, and false is also the default.
 */
package org.fenlario.header.storage.primary;

public class ConvertVolumeEncryptionOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String volumeUuid;
    private boolean encrypted;

    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
