/*
 * Lets AspectJ around advice run the body that instantiates a data volume from a snapshot,
 * replaying the call captured in its state array.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.snapshot.InstantiateDataVolumeFromVolumeSnapshotMsg;

public class InstantiateDataVolumeClosure extends AroundClosure {
    public InstantiateDataVolumeClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the instantiate message, the
        // completion and the join point, or a cast throws ClassCastException; args is ignored.
        VolumeSnapshotTreeBase.access$12_aroundBody62((VolumeSnapshotTreeBase) state[0], (InstantiateDataVolumeFromVolumeSnapshotMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
