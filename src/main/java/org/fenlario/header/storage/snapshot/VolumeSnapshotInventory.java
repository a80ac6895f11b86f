/*
 * Snapshot view built from a VolumeSnapshotVO; as a subclass it carries the same fields.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.utils.Beans;

public class VolumeSnapshotInventory extends VolumeSnapshotVO {
    public static VolumeSnapshotInventory valueOf(VolumeSnapshotVO vo) {
        return Beans.copy(vo, VolumeSnapshotInventory.class);
    }
}
