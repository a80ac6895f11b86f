/*
 * Lets AspectJ around advice run a lambda body that works on a snapshot inventory inside a
 * synchronous task chain, replaying the captured call.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.snapshot.VolumeSnapshotInventory;

public class SnapshotTaskChainClosure extends AroundClosure {
    public SnapshotTaskChainClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // Five state entries are read, in order the tree base, the inventory, the completion, the
        // SyncTaskChain and the join point; args is ignored and null is always returned.
        VolumeSnapshotTreeBase.lambda$0_aroundBody72((VolumeSnapshotTreeBase) state[0], (VolumeSnapshotInventory) state[1], (NoErrorCompletion) state[2], (SyncTaskChain) state[3], (JoinPoint) state[4]);
        return null;
    }
}
