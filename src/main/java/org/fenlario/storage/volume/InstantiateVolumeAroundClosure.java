package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.InstantiateVolumeMsg;

/**
 * Closure for access$5_aroundBody128 with an InstantiateVolumeMsg. State order is target, message,
 * NoErrorCompletion, join point.
 */
public class InstantiateVolumeAroundClosure extends AroundClosure {
    public InstantiateVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.access$5_aroundBody128((VolumeBase) params[0], (InstantiateVolumeMsg) params[1], (NoErrorCompletion) params[2], (JoinPoint) params[3]);
        return null;
    }
}
