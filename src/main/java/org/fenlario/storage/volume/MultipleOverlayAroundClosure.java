/*
 * Holds a multiple-overlay message call for AspectJ around advice: run casts state to volume,
 * MulitpleOverlayMsg and join point and calls VolumeBase.handle_aroundBody12.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MulitpleOverlayMsg;

public class MultipleOverlayAroundClosure extends AroundClosure {
    public MultipleOverlayAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody12((VolumeBase) state[0], (MulitpleOverlayMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
