/*
 * Asks for snapshots of several volumes at once, all under one name; unlike the single-snapshot
 * messages it carries no snapshot uuid and does not implement VolumeSnapshotMessage.
 */
package org.fenlario.header.storage.snapshot;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateVolumesSnapshotMsg extends NeedReplyMessage {
    private List<String> volumeUuids;
    private String name;

    public List<String> getVolumeUuids() {
        return volumeUuids;
    }

    public void setVolumeUuids(List<String> volumeUuids) {
        this.volumeUuids = volumeUuids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
