/*
 * Asks one primary storage to create a volume, passed as a whole VolumeInventory, from an image
 * passed as an ImageInventory; both are full objects rather than uuids.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.image.ImageInventory;
import org.fenlario.header.volume.VolumeInventory;

public class InstantiateVolumeOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private VolumeInventory volume;
    private ImageInventory image;

    public VolumeInventory getVolume() {
        return volume;
    }

    public void setVolume(VolumeInventory volume) {
        this.volume = volume;
    }

    public ImageInventory getImage() {
        return image;
    }
}
