/*
 * Lets AspectJ around advice run the snapshot revert body by replaying the call captured in its
 * state array when the advice proceeds.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.storage.snapshot.RevertVolumeSnapshotMessage;

public class RevertVolumeSnapshotMessageClosure extends AroundClosure {
    public RevertVolumeSnapshotMessageClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the revert message, the completion
        // and the join point, or a cast throws ClassCastException; args is ignored.
        VolumeSnapshotTreeBase.access$2_aroundBody54((VolumeSnapshotTreeBase) state[0], (RevertVolumeSnapshotMessage) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
