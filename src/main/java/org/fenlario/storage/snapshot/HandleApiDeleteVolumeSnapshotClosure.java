/*
 * Lets AspectJ around advice run the API snapshot deletion handler by replaying the call captured
 * in its state array.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.snapshot.APIDeleteVolumeSnapshotMsg;

public class HandleApiDeleteVolumeSnapshotClosure extends AroundClosure {
    public HandleApiDeleteVolumeSnapshotClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // Only three state entries are read, in order the tree base, the API message and the join
        // point; no completion is passed, args is ignored and null is always returned.
        VolumeSnapshotTreeBase.handle_aroundBody50((VolumeSnapshotTreeBase) state[0], (APIDeleteVolumeSnapshotMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
