package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.VolumeDeletionMsg;

/**
 * Closure for access$13_aroundBody138 with a VolumeDeletionMsg. State order is target, message,
 * NoErrorCompletion, join point.
 */
public class VolumeDeletionAroundClosure extends AroundClosure {
    public VolumeDeletionAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.access$13_aroundBody138((VolumeBase) params[0], (VolumeDeletionMsg) params[1], (NoErrorCompletion) params[2], (JoinPoint) params[3]);
        return null;
    }
}
