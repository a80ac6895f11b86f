/*
 * Holds a volume-deletion call for AspectJ around advice: run reads the volume, the
 * VolumeDeletionMsg, a NoErrorCompletion and the join point from state in that order and calls
 * VolumeBase.access$13_aroundBody138.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.VolumeDeletionMsg;

public class VolumeDeletionAroundClosure extends AroundClosure {
    public VolumeDeletionAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.access$13_aroundBody138((VolumeBase) state[0], (VolumeDeletionMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
