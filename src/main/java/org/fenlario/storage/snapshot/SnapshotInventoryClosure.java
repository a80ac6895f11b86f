/*
 * Lets AspectJ around advice run a body that takes a snapshot inventory and a completion,
 * replaying the call captured in its state array.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.snapshot.VolumeSnapshotInventory;

public class SnapshotInventoryClosure extends AroundClosure {
    public SnapshotInventoryClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the inventory, the completion and
        // the join point, or a cast throws ClassCastException; args is ignored.
        VolumeSnapshotTreeBase.access$11_aroundBody60((VolumeSnapshotTreeBase) state[0], (VolumeSnapshotInventory) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
