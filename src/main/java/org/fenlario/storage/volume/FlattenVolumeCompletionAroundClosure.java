/*
 * Resumes a flattenVolume call from AspectJ around advice: run reads the volume, a Completion and
 * the join point from state and calls VolumeBase.flattenVolume_aroundBody112.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class FlattenVolumeCompletionAroundClosure extends AroundClosure {
    public FlattenVolumeCompletionAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.flattenVolume_aroundBody112((VolumeBase) state[0], (Completion) state[1], (JoinPoint) state[2]);
        return null;
    }
}
