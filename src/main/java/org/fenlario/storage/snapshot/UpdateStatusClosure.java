/*
 * Lets AspectJ around advice run the snapshot status update body by replaying the call captured in
 * its state array.
 */
package org.fenlario.storage.snapshot;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.storage.snapshot.VolumeSnapshotStatus;

public class UpdateStatusClosure extends AroundClosure {
    public UpdateStatusClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the status event, a list, the
        // completion and the join point; the raw List cast does not check element types here.
        VolumeSnapshotTreeBase.access$6_aroundBody58((VolumeSnapshotTreeBase) state[0], (VolumeSnapshotStatus.StatusEvent) state[1], (List) state[2], (Completion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
