/*
 * Carries three strings: an install path for the volume, the uuid of the image the template
 * belongs to, and the uuid of a backup storage; each stays null until its setter runs.
 */
package org.fenlario.header.storage.primary;

public class CreateTemplateFromVolumeOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String installPath;
    private String imageUuid;
    private String backupStorageUuid;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public void setBackupStorageUuid(String backupStorageUuid) {
        this.backupStorageUuid = backupStorageUuid;
    }
}
