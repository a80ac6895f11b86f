/*
 * Holds an overlay-message call for AspectJ around advice: run reads the volume, the
 * OverlayMessage, a NoErrorCompletion and the join point from state in that order and calls
 * VolumeBase.access$6_aroundBody130.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.message.OverlayMessage;

public class OverlayMessageAroundClosure extends AroundClosure {
    public OverlayMessageAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.access$6_aroundBody130((VolumeBase) state[0], (OverlayMessage) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
