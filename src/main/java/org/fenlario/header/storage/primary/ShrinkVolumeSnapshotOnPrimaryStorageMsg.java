/*
 * Asks one primary storage to shrink a snapshot given by its install path, not by uuid; the path
 * is null until set.
 */
package org.fenlario.header.storage.primary;

public class ShrinkVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String snapshotInstallPath;

    public String getSnapshotInstallPath() {
        return snapshotInstallPath;
    }

    public void setSnapshotInstallPath(String snapshotInstallPath) {
        this.snapshotInstallPath = snapshotInstallPath;
    }
}
