/*
 * Asks one primary storage to build an image cache from the snapshot found at a given path, tagged
 * with an image uuid; both strings are null until set.
 */
package org.fenlario.header.storage.primary;

public class CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    /**
     * A location on the storage, not a snapshot uuid.
     */
    private String snapshotInstallPath;
    private String imageUuid;

    public String getSnapshotInstallPath() {
        return snapshotInstallPath;
    }

    public void setSnapshotInstallPath(String snapshotInstallPath) {
        this.snapshotInstallPath = snapshotInstallPath;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }
}
