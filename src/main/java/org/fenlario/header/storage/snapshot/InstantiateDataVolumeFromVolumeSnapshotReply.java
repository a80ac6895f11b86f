/*
 * Reply to the snapshot instantiation request, carrying the VolumeInventory of the data volume
 * produced; it is null until the handler sets it.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.MessageReply;
import org.fenlario.header.volume.VolumeInventory;

public class InstantiateDataVolumeFromVolumeSnapshotReply extends MessageReply {
    private VolumeInventory inventory;

    public VolumeInventory getInventory() {
        return inventory;
    }

    public void setInventory(VolumeInventory inventory) {
        this.inventory = inventory;
    }
}
