/*
 * Snapshot group request routed to one volume by its volumeUuid.
 */
package org.fenlario.header.volume;

public class CreateVolumeSnapshotGroupMsg extends CreateVolumeSnapshotGroupMessage implements VolumeMessage {
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }
}
