/*
 * Asks one primary storage to download an image template for one volume, giving the volume and the
 * image by uuid, the source backup storage by uuid, and a size.
 */
package org.fenlario.header.storage.primary;

public class DownloadVolumeTemplateToPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String volumeUuid;
    private String imageUuid;
    private String backupStorageUuid;
    /**
     * A long that reads zero until setSize runs; nothing in this class checks it against any
     * capacity.
     */
    private long size;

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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }
}
