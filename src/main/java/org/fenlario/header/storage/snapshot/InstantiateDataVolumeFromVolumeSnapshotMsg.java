/*
 * Asks a snapshot to produce a data volume: snapshotUuid routes the request to the snapshot,
 * volumeUuid names the volume to create and primaryStorageUuid picks where it lands. The sender
 * fills all three through the setters, and the matching reply class carries a VolumeInventory.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.NeedReplyMessage;

public class InstantiateDataVolumeFromVolumeSnapshotMsg extends NeedReplyMessage implements VolumeSnapshotMessage {
    private String snapshotUuid;
    private String volumeUuid;
    private String primaryStorageUuid;

    @Override
    public String getSnapshotUuid() {
        return snapshotUuid;
    }

    public void setSnapshotUuid(String snapshotUuid) {
        this.snapshotUuid = snapshotUuid;
    }

    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }
}
