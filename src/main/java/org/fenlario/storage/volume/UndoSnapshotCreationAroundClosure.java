package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APIUndoSnapshotCreationMsg;

/**
 * Proceeds into the APIUndoSnapshotCreationMsg handler. Stored state slots are target, message,
 * join point.
 */
public class UndoSnapshotCreationAroundClosure extends AroundClosure {
    public UndoSnapshotCreationAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.handle_aroundBody126((VolumeBase) params[0], (APIUndoSnapshotCreationMsg) params[1], (JoinPoint) params[2]);
        return null;
    }
}
