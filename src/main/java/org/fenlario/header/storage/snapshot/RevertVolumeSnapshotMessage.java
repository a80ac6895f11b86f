package org.fenlario.header.storage.snapshot;

public class RevertVolumeSnapshotMessage extends NeedReplyMessage implements VolumeSnapshotMessage {
    private String snapshotUuid;

    @Override
    public String getSnapshotUuid() {
        return snapshotUuid;
    }
}
