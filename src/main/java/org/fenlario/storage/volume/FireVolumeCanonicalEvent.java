/*
 * Writes one info line per volume status change, naming the volume's uuid, the status before and
 * the status now held in the inventory.
 */
package org.fenlario.storage.volume;

import org.fenlario.header.volume.VolumeInventory;
import org.fenlario.header.volume.VolumeStatus;

/** Tells that a volume's status changed; nothing in this node subscribes, so the event goes to the log. */
public class FireVolumeCanonicalEvent {
    public void fireVolumeStatusChangedEvent(VolumeStatus oldStatus, VolumeInventory vol) {
        VolumeBase.logger.info(String.format("volume[uuid:%s] status changed from %s to %s", vol.getUuid(), oldStatus, vol.getStatus()));
    }
}
