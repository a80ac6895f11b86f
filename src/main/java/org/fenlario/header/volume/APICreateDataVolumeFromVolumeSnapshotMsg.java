package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APICreateDataVolumeFromVolumeSnapshotMsg extends APIMessage {
    private String name;
    private String description;
    private String primaryStorageUuid;
    private String volumeSnapshotUuid;

    public String getVolumeSnapshotUuid() {
        return volumeSnapshotUuid;
    }
}
