/*
 * Resumes VolumeBase.setBootVolume_aroundBody44, passing the boot-volume message and a
 * NoErrorCompletion from the state array.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.SetVmBootVolumeMsg;

public class VolumeBase$AjcClosure45 extends AroundClosure {
    public VolumeBase$AjcClosure45(Object[] args) {
        super(args);
    }

    /**
     * Slots 0 to 3 are target, SetVmBootVolumeMsg, NoErrorCompletion and JoinPoint. Run returns
     * null, so the completion is the only completion signal.
     */
    public Object run(Object[] args) {
        VolumeBase.setBootVolume_aroundBody44(
            (VolumeBase) state[0],
            (SetVmBootVolumeMsg) state[1],
            (NoErrorCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
