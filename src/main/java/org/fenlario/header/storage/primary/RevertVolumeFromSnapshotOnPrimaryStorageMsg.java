/*
 * Asks one primary storage to revert a volume from the snapshot at an install path; the path is
 * null until set.
 */
package org.fenlario.header.storage.primary;

public class RevertVolumeFromSnapshotOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String snapshotInstallPath;

    public String getSnapshotInstallPath() {
        return snapshotInstallPath;
    }

    public void setSnapshotInstallPath(String snapshotInstallPath) {
        this.snapshotInstallPath = snapshotInstallPath;
    }
}
