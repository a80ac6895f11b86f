package org.fenlario.header.storage.snapshot;

public class CancelDeleteVolumeSnapshotMsg extends NeedReplyMessage implements VolumeSnapshotMessage {
    private String snapshotUuid;

    @Override
    public String getSnapshotUuid() {
        return snapshotUuid;
    }
}
