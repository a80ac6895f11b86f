/*
 * Lets AspectJ around advice run the volume snapshot deletion handler by replaying the call
 * captured in its state array.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.snapshot.VolumeSnapshotDeletionMsg;

public class HandleVolumeSnapshotDeletionClosure extends AroundClosure {
    public HandleVolumeSnapshotDeletionClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // Three state entries are read, in order the tree base, the deletion message and the join
        // point; a different order fails the casts, args is ignored and null is returned.
        VolumeSnapshotTreeBase.handle_aroundBody8((VolumeSnapshotTreeBase) state[0], (VolumeSnapshotDeletionMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
