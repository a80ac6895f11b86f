package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APIUndoSnapshotCreationMsg;

/**
 * Holds an undo-snapshot-creation API call for AspectJ around advice: run casts state to volume,
 * APIUndoSnapshotCreationMsg and join point and calls VolumeBase.handle_aroundBody126.
 */
public class UndoSnapshotCreationAroundClosure extends AroundClosure {
    public UndoSnapshotCreationAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody126((VolumeBase) state[0], (APIUndoSnapshotCreationMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
