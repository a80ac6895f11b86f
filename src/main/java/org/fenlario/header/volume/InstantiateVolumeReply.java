/*
 * Reply to volume instantiation, carrying the VolumeInventory set by the handler, which is null
 * until then.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class InstantiateVolumeReply extends MessageReply {
    private VolumeInventory inventory;

    public VolumeInventory getInventory() {
        return inventory;
    }

    public void setInventory(VolumeInventory inventory) {
        this.inventory = inventory;
    }
}
