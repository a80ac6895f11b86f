package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APIChangeVolumeStateMsg;

/**
 * Proceeds into the APIChangeVolumeStateMsg handler using stored state: target, message, join
 * point.
 */
public class ChangeVolumeStateAroundClosure extends AroundClosure {
    public ChangeVolumeStateAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.handle_aroundBody120((VolumeBase) params[0], (APIChangeVolumeStateMsg) params[1], (JoinPoint) params[2]);
        return null;
    }
}
