/*
 * Reply that returns one primary storage as an inventory; the field stays null until setInventory
 * is called.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class PrimaryStorageReply extends MessageReply {
    private PrimaryStorageInventory inventory;

    public PrimaryStorageInventory getInventory() {
        return inventory;
    }

    public void setInventory(PrimaryStorageInventory inventory) {
        this.inventory = inventory;
    }
}
