/*
 * Holds a flatten-volume message call for AspectJ around advice: run casts state to volume,
 * FlattenVolumeMsg and join point and calls VolumeBase.handle_aroundBody106.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.FlattenVolumeMsg;

public class FlattenVolumeAroundClosure extends AroundClosure {
    public FlattenVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody106((VolumeBase) state[0], (FlattenVolumeMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
