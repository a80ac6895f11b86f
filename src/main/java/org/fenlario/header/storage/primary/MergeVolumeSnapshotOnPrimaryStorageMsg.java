/*
 * Names one primary storage, the install path of a volume and the install path of a snapshot to
 * merge.
 */
package org.fenlario.header.storage.primary;

public class MergeVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String installPath;
    private String snapshotInstallPath;

    public String getInstallPath() {
        return installPath;
    }

    public String getSnapshotInstallPath() {
        return snapshotInstallPath;
    }
}
