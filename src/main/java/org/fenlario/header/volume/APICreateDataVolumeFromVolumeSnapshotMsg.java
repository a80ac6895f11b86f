/*
 * API request to create a named data volume from a snapshot on a chosen primary storage.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APICreateMessage;

public class APICreateDataVolumeFromVolumeSnapshotMsg extends APICreateMessage {
    private String name;
    private String description;
    private String primaryStorageUuid;
    private String volumeSnapshotUuid;

    public String getVolumeSnapshotUuid() {
        return volumeSnapshotUuid;
    }
}
