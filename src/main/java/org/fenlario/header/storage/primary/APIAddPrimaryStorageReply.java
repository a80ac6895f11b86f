/*
 * Holds the inventory of the added storage; it is null until setInventory runs.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class APIAddPrimaryStorageReply extends MessageReply {
    private PrimaryStorageInventory inventory;

    public PrimaryStorageInventory getInventory() {
        return inventory;
    }

    public void setInventory(PrimaryStorageInventory inventory) {
        this.inventory = inventory;
    }
}
