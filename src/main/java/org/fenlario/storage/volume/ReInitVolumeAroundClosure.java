/*
 * Holds a re-init-volume message call for AspectJ around advice: run casts state to volume,
 * ReInitVolumeMsg and join point and calls VolumeBase.handle_aroundBody0.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.ReInitVolumeMsg;

public class ReInitVolumeAroundClosure extends AroundClosure {
    public ReInitVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody0((VolumeBase) state[0], (ReInitVolumeMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
