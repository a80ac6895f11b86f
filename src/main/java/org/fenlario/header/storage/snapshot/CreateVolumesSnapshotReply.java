/*
 * Reply to the multi-volume snapshot request, holding one VolumeSnapshotInventory per snapshot
 * made; the list stays null until the handler sets it.
 */
package org.fenlario.header.storage.snapshot;

import java.util.List;

import org.fenlario.header.message.MessageReply;

public class CreateVolumesSnapshotReply extends MessageReply {
    private List<VolumeSnapshotInventory> inventories;

    public List<VolumeSnapshotInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<VolumeSnapshotInventory> inventories) {
        this.inventories = inventories;
    }
}
