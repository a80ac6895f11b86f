/*
 * Lets AspectJ around advice run the body that deletes a snapshot from backup storage, replaying
 * the call captured in its state array when the advice proceeds.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.snapshot.APIDeleteVolumeSnapshotFromBackupStorageMsg;

public class DeleteVolumeSnapshotFromBackupStorageClosure extends AroundClosure {
    public DeleteVolumeSnapshotFromBackupStorageClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the API message, the completion and
        // the join point, or a cast throws ClassCastException; args is ignored and null is always
        // returned.
        VolumeSnapshotTreeBase.access$18_aroundBody70((VolumeSnapshotTreeBase) state[0], (APIDeleteVolumeSnapshotFromBackupStorageMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
