/*
 * Lets AspectJ around advice run the snapshot deletion body by replaying the call captured in its
 * state array when the advice proceeds.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.snapshot.VolumeSnapshotDeletionMsg;

public class DeleteVolumeSnapshotClosure extends AroundClosure {
    public DeleteVolumeSnapshotClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the deletion message, the completion
        // and the join point, or a cast throws ClassCastException; args is ignored.
        VolumeSnapshotTreeBase.access$3_aroundBody56((VolumeSnapshotTreeBase) state[0], (VolumeSnapshotDeletionMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
