/*
 * Builds a parent-child tree from a flat list of snapshot inventories and answers lineage
 * questions on it. fromInventories indexes every snapshot by uuid and then links each one to its
 * parent. getAncestors climbs the parent links, and getDescendants walks the children depth first.
 */
package org.fenlario.storage.snapshot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.storage.snapshot.VolumeSnapshotInventory;
import org.fenlario.utils.function.Function;

/** The snapshots of one volume as a tree, each knowing its parent and children. */
public class VolumeTree {
    /**
     * Keeps insertion order, so children are linked in the order the inventories came in. A
     * repeated uuid keeps only the last inventory put.
     */
    private final Map<String, VolumeSnapshotLeaf> leaves = new LinkedHashMap<>();

    public static VolumeTree fromInventories(List<VolumeSnapshotInventory> invs) {
        VolumeTree tree = new VolumeTree();
        // Every leaf must exist before linking starts, because a parent may come after its child
        // in the list.
        invs.forEach(inv -> tree.leaves.put(inv.getUuid(), new VolumeSnapshotLeaf(inv)));
        for (VolumeSnapshotLeaf leaf : tree.leaves.values()) {
            // A parent uuid that is null or not in the list finds no leaf, which makes this leaf a
            // root.
            leaf.parent = tree.leaves.get(leaf.inventory.getParentUuid());
            if (leaf.parent != null) {
                leaf.parent.children.add(leaf);
            }
        }
        return tree;
    }

    public VolumeSnapshotLeaf findSnapshot(String uuid) {
        return leaves.get(uuid);
    }

    public static class VolumeSnapshotLeaf {
        final VolumeSnapshotInventory inventory;
        VolumeSnapshotLeaf parent;
        final List<VolumeSnapshotLeaf> children = new ArrayList<>();
        final List<VolumeSnapshotInventory> ancestors = new ArrayList<>();
        final List<VolumeSnapshotInventory> descendants = new ArrayList<>();

        VolumeSnapshotLeaf(VolumeSnapshotInventory inventory) {
            this.inventory = inventory;
        }

        /**
         * Pre-order: func sees a snapshot before any of its children, and each child's whole
         * subtree before the next child.
         */
        private void walkDown(Function<Boolean, VolumeSnapshotInventory> func) {
            func.call(inventory);
            children.forEach(child -> child.walkDown(func));
        }

        /** This snapshot first, then its ancestors up to the root. */
        public List<VolumeSnapshotInventory> getAncestors() {
            // The list is a field reused on every call, so a list returned earlier is cleared and
            // refilled by the next call.
            ancestors.clear();
            Function<Boolean, VolumeSnapshotInventory> collector = new AncestorCollector(this);
            for (VolumeSnapshotLeaf leaf = this; leaf != null; leaf = leaf.parent) {
                collector.call(leaf.inventory);
            }
            return ancestors;
        }

        /** This snapshot first, then its whole subtree, parents before children. */
        public List<VolumeSnapshotInventory> getDescendants() {
            descendants.clear();
            walkDown(new DescendantCollector(this));
            return descendants;
        }
    }
}
