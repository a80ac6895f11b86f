package org.fenlario.header.storage.primary;

public class MergeVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String installPath;
    private String snapshotInstallPath;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getSnapshotInstallPath() {
        return snapshotInstallPath;
    }

    public void setSnapshotInstallPath(String snapshotInstallPath) {
        this.snapshotInstallPath = snapshotInstallPath;
    }
}
