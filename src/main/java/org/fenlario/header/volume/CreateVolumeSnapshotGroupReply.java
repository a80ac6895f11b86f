/*
 * Reply to snapshot group creation, holding one VolumeSnapshotInventory for each snapshot in the
 * group; the list is null until the handler sets it.
 */
package org.fenlario.header.volume;

import java.util.List;

import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.snapshot.VolumeSnapshotInventory;

public class CreateVolumeSnapshotGroupReply extends MessageReply {
    private List<VolumeSnapshotInventory> inventories;

    public List<VolumeSnapshotInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<VolumeSnapshotInventory> inventories) {
        this.inventories = inventories;
    }
}
