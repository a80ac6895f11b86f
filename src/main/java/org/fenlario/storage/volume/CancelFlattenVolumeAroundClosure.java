/*
 * Holds the arguments of a cancel-flatten-volume call for AspectJ around advice: run casts state
 * to volume, CancelFlattenVolumeMsg and join point, calls VolumeBase.handle_aroundBody108 and
 * returns null.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.CancelFlattenVolumeMsg;

public class CancelFlattenVolumeAroundClosure extends AroundClosure {
    public CancelFlattenVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody108((VolumeBase) state[0], (CancelFlattenVolumeMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
