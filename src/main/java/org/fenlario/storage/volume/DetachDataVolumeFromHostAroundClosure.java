/*
 * Holds a detach-data-volume-from-host call for AspectJ around advice: run casts state to volume,
 * APIDetachDataVolumeFromHostMsg and join point, calls VolumeBase.handle_aroundBody124 and returns
 * null.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APIDetachDataVolumeFromHostMsg;

public class DetachDataVolumeFromHostAroundClosure extends AroundClosure {
    public DetachDataVolumeFromHostAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody124((VolumeBase) state[0], (APIDetachDataVolumeFromHostMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
