/*
 * Holds an API change-volume-state call for AspectJ around advice: run casts state to volume,
 * APIChangeVolumeStateMsg and join point, calls VolumeBase.handle_aroundBody120 and returns null.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APIChangeVolumeStateMsg;

public class ChangeVolumeStateAroundClosure extends AroundClosure {
    public ChangeVolumeStateAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody120((VolumeBase) state[0], (APIChangeVolumeStateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
