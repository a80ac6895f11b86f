/*
 * Internal request to cancel deleting a snapshot, routed to that snapshot by its snapshotUuid.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.NeedReplyMessage;

public class CancelDeleteVolumeSnapshotMsg extends NeedReplyMessage implements VolumeSnapshotMessage {
    private String snapshotUuid;

    @Override
    public String getSnapshotUuid() {
        return snapshotUuid;
    }
}
