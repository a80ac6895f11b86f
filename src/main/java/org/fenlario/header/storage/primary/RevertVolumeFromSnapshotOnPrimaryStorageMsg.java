package org.fenlario.header.storage.primary;

public class RevertVolumeFromSnapshotOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String volumeUuid;
    private String snapshotInstallPath;

    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public String getSnapshotInstallPath() {
        return snapshotInstallPath;
    }

    public void setSnapshotInstallPath(String snapshotInstallPath) {
        this.snapshotInstallPath = snapshotInstallPath;
    }
}
