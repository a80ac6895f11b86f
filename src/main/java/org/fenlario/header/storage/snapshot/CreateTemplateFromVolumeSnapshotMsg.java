/*
 * Asks a snapshot to become an image template on backup storage: snapshotUuid routes the request,
 * backupStorageUuid picks the target storage and imageUuid names the image being built.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateTemplateFromVolumeSnapshotMsg extends NeedReplyMessage implements VolumeSnapshotMessage {
    private String snapshotUuid;
    private String backupStorageUuid;
    private String imageUuid;

    @Override
    public String getSnapshotUuid() {
        return snapshotUuid;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }
}
