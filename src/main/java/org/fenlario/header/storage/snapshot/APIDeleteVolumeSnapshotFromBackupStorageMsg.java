/*
 * API request to remove a snapshot from the listed backup storages; its uuid field answers
 * getSnapshotUuid, which routes the message to the snapshot.
 */
package org.fenlario.header.storage.snapshot;

import java.util.List;

import org.fenlario.header.message.APIMessage;

public class APIDeleteVolumeSnapshotFromBackupStorageMsg extends APIMessage implements VolumeSnapshotMessage {
    private String uuid;
    private List<String> backupStorageUuids;

    @Override
    public String getSnapshotUuid() {
        return uuid;
    }

    public List<String> getBackupStorageUuids() {
        return backupStorageUuids;
    }
}
