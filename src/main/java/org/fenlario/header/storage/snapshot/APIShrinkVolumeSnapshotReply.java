/*
 * Reply to a snapshot shrink request, carrying the VolumeSnapshotInventory that the handler sets.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.MessageReply;

public class APIShrinkVolumeSnapshotReply extends MessageReply {
    private VolumeSnapshotInventory inventory;

    public void setInventory(VolumeSnapshotInventory inventory) {
        this.inventory = inventory;
    }
}
