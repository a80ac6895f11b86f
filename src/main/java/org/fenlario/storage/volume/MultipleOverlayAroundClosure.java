package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MulitpleOverlayMsg;

/**
 * Proceeds into the MulitpleOverlayMsg handler using stored state: target, message, join point.
 */
public class MultipleOverlayAroundClosure extends AroundClosure {
    public MultipleOverlayAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.handle_aroundBody12((VolumeBase) params[0], (MulitpleOverlayMsg) params[1], (JoinPoint) params[2]);
        return null;
    }
}
