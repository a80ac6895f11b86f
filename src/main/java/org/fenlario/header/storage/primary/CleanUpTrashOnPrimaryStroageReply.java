/*
 * Reply listing InstallPathRecycleInventory entries; setInventories stores the caller's list
 * object itself, not a copy, so later changes to that list show here.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

import org.fenlario.header.core.trash.InstallPathRecycleInventory;
import org.fenlario.header.message.MessageReply;

public class CleanUpTrashOnPrimaryStroageReply extends MessageReply {
    private List<InstallPathRecycleInventory> inventories;

    public void setInventories(List<InstallPathRecycleInventory> inventories) {
        this.inventories = inventories;
    }
}
