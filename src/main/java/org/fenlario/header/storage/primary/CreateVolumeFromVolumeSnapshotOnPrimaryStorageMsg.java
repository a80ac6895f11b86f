/*
 * Asks one primary storage to create the volume named by volumeUuid from the snapshot stored at
 * snapshotInstallPath; the snapshot is addressed by path, not by uuid, and both strings are null
 * until set.
 */
package org.fenlario.header.storage.primary;

public class CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String snapshotInstallPath;
    private String volumeUuid;

    public String getSnapshotInstallPath() {
        return snapshotInstallPath;
    }

    public void setSnapshotInstallPath(String snapshotInstallPath) {
        this.snapshotInstallPath = snapshotInstallPath;
    }

    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }
}
