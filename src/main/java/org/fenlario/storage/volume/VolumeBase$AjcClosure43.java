/*
 * Packages the SetVmBootVolumeMsg handler call VolumeBase.handle_aroundBody42 so around advice can
 * proceed with it.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.SetVmBootVolumeMsg;

public class VolumeBase$AjcClosure43 extends AroundClosure {
    public VolumeBase$AjcClosure43(Object[] args) {
        super(args);
    }

    /**
     * Reads three slots (target, message, join point); the same message type also reaches
     * setBootVolume_aroundBody44 with a completion.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody42(
            (VolumeBase) state[0],
            (SetVmBootVolumeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
