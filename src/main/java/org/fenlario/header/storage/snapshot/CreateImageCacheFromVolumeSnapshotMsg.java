package org.fenlario.header.storage.snapshot;

public class CreateImageCacheFromVolumeSnapshotMsg extends NeedReplyMessage implements VolumeSnapshotMessage {
    private String snapshotUuid;
    private String imageUuid;

    @Override
    public String getSnapshotUuid() {
        return snapshotUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }
}
