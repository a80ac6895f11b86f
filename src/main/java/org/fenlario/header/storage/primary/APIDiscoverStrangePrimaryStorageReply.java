/*
 * The list is final and starts empty; callers add the found storages to the list getInventories
 * returns.
 */
package org.fenlario.header.storage.primary;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.message.MessageReply;

public class APIDiscoverStrangePrimaryStorageReply extends MessageReply {
    private final List<PrimaryStorageInventory> inventories = new ArrayList<>();

    public List<PrimaryStorageInventory> getInventories() {
        return inventories;
    }
}
