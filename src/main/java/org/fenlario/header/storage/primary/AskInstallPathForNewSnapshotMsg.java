/*
 * Asks one primary storage, named by the inherited uuid, about a new snapshot given by a volume
 * uuid and a snapshot uuid; both strings stay null until their setters run.
 */
package org.fenlario.header.storage.primary;

public class AskInstallPathForNewSnapshotMsg extends PrimaryStorageNeedReplyMessage {
    private String volumeUuid;
    private String snapshotUuid;

    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public String getSnapshotUuid() {
        return snapshotUuid;
    }

    public void setSnapshotUuid(String snapshotUuid) {
        this.snapshotUuid = snapshotUuid;
    }
}
