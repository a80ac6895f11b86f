package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.ReInitVolumeMsg;

/**
 * Closure that lets around advice proceed into the ReInitVolumeMsg handler. State slots are
 * target, message, join point.
 */
public class ReInitVolumeAroundClosure extends AroundClosure {
    public ReInitVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.handle_aroundBody0((VolumeBase) params[0], (ReInitVolumeMsg) params[1], (JoinPoint) params[2]);
        return null;
    }
}
