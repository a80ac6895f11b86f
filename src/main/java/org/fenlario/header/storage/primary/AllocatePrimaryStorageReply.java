/*
 * Reply that names the chosen primary storage as a PrimaryStorageInventory; the field stays null
 * until setPrimaryStorageInventory is called, so readers should check for null.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class AllocatePrimaryStorageReply extends MessageReply {
    private PrimaryStorageInventory primaryStorageInventory;

    public PrimaryStorageInventory getPrimaryStorageInventory() {
        return primaryStorageInventory;
    }

    public void setPrimaryStorageInventory(PrimaryStorageInventory primaryStorageInventory) {
        this.primaryStorageInventory = primaryStorageInventory;
    }
}
