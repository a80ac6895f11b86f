/*
 * API request to shrink one snapshot, routed by the uuid that getSnapshotUuid returns.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.APIMessage;

public class APIShrinkVolumeSnapshotMsg extends APIMessage implements VolumeSnapshotMessage {
    private String uuid;

    @Override
    public String getSnapshotUuid() {
        return uuid;
    }
}
