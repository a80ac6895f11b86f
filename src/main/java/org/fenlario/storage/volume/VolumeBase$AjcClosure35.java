/*
 * Resumes VolumeBase.deleteVolume_aroundBody34 with a VolumeDeletionMsg and NoErrorCompletion
 * drawn from the closure's state array.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.VolumeDeletionMsg;

public class VolumeBase$AjcClosure35 extends AroundClosure {
    public VolumeBase$AjcClosure35(Object[] args) {
        super(args);
    }

    /**
     * Slot 1 is typed as VolumeDeletionMsg, so any message stored there must be that type or a
     * subtype; slot 2 carries the completion.
     */
    public Object run(Object[] args) {
        VolumeBase.deleteVolume_aroundBody34(
            (VolumeBase) state[0],
            (VolumeDeletionMsg) state[1],
            (NoErrorCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
