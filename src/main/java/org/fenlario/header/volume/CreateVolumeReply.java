/*
 * Reply to volume creation carrying the new volume's inventory; other creation replies extend it.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class CreateVolumeReply extends MessageReply {
    private VolumeInventory inventory;

    public VolumeInventory getInventory() {
        return inventory;
    }

    public void setInventory(VolumeInventory inventory) {
        this.inventory = inventory;
    }
}
