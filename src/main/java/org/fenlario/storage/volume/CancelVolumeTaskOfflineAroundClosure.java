package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

/**
 * Closure for cancelVolumeTaskOffline. State order is target, String argument, Completion, join
 * point.
 */
public class CancelVolumeTaskOfflineAroundClosure extends AroundClosure {
    public CancelVolumeTaskOfflineAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.cancelVolumeTaskOffline_aroundBody116((VolumeBase) params[0], (String) params[1], (Completion) params[2], (JoinPoint) params[3]);
        return null;
    }
}
