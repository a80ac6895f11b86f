package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.FlattenVolumeMsg;

/**
 * Proceeds into the FlattenVolumeMsg handler using stored state: target, message, join point.
 */
public class FlattenVolumeAroundClosure extends AroundClosure {
    public FlattenVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.handle_aroundBody106((VolumeBase) params[0], (FlattenVolumeMsg) params[1], (JoinPoint) params[2]);
        return null;
    }
}
