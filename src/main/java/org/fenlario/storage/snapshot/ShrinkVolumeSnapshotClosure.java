/*
 * Lets AspectJ around advice run the snapshot shrink body by replaying the call captured in its
 * state array when the advice proceeds.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.snapshot.APIShrinkVolumeSnapshotMsg;

public class ShrinkVolumeSnapshotClosure extends AroundClosure {
    public ShrinkVolumeSnapshotClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the shrink message, the completion
        // and the join point; the completion is cast as a raw type, and args is ignored.
        VolumeSnapshotTreeBase.access$17_aroundBody68((VolumeSnapshotTreeBase) state[0], (APIShrinkVolumeSnapshotMsg) state[1], (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
