/*
 * Asks a snapshot to build an image cache; snapshotUuid picks the snapshot and imageUuid names the
 * image the cache is for.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.NeedReplyMessage;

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
