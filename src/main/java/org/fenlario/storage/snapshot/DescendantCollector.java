/*
 * Callback that appends every inventory it is given to the descendants list of the leaf fixed at
 * construction, changing that leaf in place.
 */
package org.fenlario.storage.snapshot;

import org.fenlario.header.storage.snapshot.VolumeSnapshotInventory;
import org.fenlario.utils.function.Function;

class DescendantCollector implements Function<Boolean, VolumeSnapshotInventory> {
    final VolumeTree.VolumeSnapshotLeaf leaf;

    DescendantCollector(VolumeTree.VolumeSnapshotLeaf leaf) {
        this.leaf = leaf;
    }

    @Override
    public Boolean call(VolumeSnapshotInventory arg) {
        leaf.descendants.add(arg);
        // Returns false for every argument, so the caller decides what that result means.
        return false;
    }
}
