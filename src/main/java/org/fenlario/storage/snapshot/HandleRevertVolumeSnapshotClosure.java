/*
 * Lets AspectJ around advice run the revert message handler by replaying the call captured in its
 * state array.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.snapshot.RevertVolumeSnapshotMsg;

public class HandleRevertVolumeSnapshotClosure extends AroundClosure {
    public HandleRevertVolumeSnapshotClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // Three state entries are read, in order the tree base, the revert message and the join
        // point; a different order fails the casts, and args is ignored.
        VolumeSnapshotTreeBase.handle_aroundBody4((VolumeSnapshotTreeBase) state[0], (RevertVolumeSnapshotMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
