/*
 * API request to undo the creation of a snapshot; it is routed to the volume by volumeUuid, and
 * snapshotUuid names the snapshot.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APIUndoSnapshotCreationMsg extends APIMessage implements VolumeMessage {
    private String snapshotUuid;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getSnapshotUuid() {
        return snapshotUuid;
    }
}
