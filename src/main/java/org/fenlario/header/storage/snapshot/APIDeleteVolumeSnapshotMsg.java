/*
 * API request to delete one snapshot, routed by the snapshot uuid that getSnapshotUuid returns.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.APIMessage;

public class APIDeleteVolumeSnapshotMsg extends APIMessage implements VolumeSnapshotMessage {
    private String uuid;

    @Override
    public String getSnapshotUuid() {
        return uuid;
    }
}
