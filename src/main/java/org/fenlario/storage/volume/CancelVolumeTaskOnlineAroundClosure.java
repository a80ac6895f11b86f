package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class CancelVolumeTaskOnlineAroundClosure extends AroundClosure {
    public CancelVolumeTaskOnlineAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        // Both String slots are passed positionally, so swapping slots 1 and 2 would not be caught
        // by any cast.
        VolumeBase.cancelVolumeTaskOnline_aroundBody114((VolumeBase) params[0], (String) params[1], (String) params[2], (Completion) params[3], (JoinPoint) params[4]);
        return null;
    }
}
