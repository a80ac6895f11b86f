/*
 * Asks a data volume to become an image template, naming the image and the backup storage that
 * will hold it.
 */
package org.fenlario.header.volume;

public class CreateDataVolumeTemplateFromDataVolumeMsg extends VolumeNeedReplyMessage {
    private String imageUuid;
    private String backupStorageUuid;

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }
}
