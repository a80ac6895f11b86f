/*
 * Callback that appends every inventory it is given to the ancestors list of the leaf fixed at
 * construction, changing that leaf in place.
 */
package org.fenlario.storage.snapshot;

import org.fenlario.header.storage.snapshot.VolumeSnapshotInventory;
import org.fenlario.utils.function.Function;

class AncestorCollector implements Function<Boolean, VolumeSnapshotInventory> {
    final VolumeTree.VolumeSnapshotLeaf leaf;

    AncestorCollector(VolumeTree.VolumeSnapshotLeaf leaf) {
        this.leaf = leaf;
    }

    @Override
    public Boolean call(VolumeSnapshotInventory arg) {
        leaf.ancestors.add(arg);
        // Returns false for every argument, so the caller decides what that result means.
        return false;
    }
}
