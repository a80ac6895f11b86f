/*
 * Lets AspectJ around advice run the cancel-deletion handling by replaying the call captured in
 * its state array when the advice proceeds.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.storage.snapshot.CancelDeleteVolumeSnapshotMsg;

public class CancelDeleteVolumeSnapshotClosure extends AroundClosure {
    public CancelDeleteVolumeSnapshotClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the cancel message, the completion
        // and the join point; args is ignored and the result is always null.
        VolumeSnapshotTreeBase.access$1_aroundBody52((VolumeSnapshotTreeBase) state[0], (CancelDeleteVolumeSnapshotMsg) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
