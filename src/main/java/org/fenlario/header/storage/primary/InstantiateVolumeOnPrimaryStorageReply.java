/*
 * Reply that returns the volume as a VolumeInventory; the object passed to setVolume is kept as it
 * is, not copied.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;
import org.fenlario.header.volume.VolumeInventory;

public class InstantiateVolumeOnPrimaryStorageReply extends MessageReply {
    private VolumeInventory volume;

    public VolumeInventory getVolume() {
        return volume;
    }

    public void setVolume(VolumeInventory volume) {
        this.volume = volume;
    }
}
