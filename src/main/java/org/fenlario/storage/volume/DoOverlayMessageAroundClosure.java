/*
 * Carries a doOverlayMessage call through AspectJ around advice: run reads the volume, the
 * OverlayMessage, a NoErrorCompletion and the join point from state in that order and calls
 * VolumeBase.doOverlayMessage_aroundBody10.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.message.OverlayMessage;

public class DoOverlayMessageAroundClosure extends AroundClosure {
    public DoOverlayMessageAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.doOverlayMessage_aroundBody10((VolumeBase) state[0], (OverlayMessage) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
