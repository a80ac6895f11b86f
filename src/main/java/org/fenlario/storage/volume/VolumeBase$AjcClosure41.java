/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody40 with a
 * GetVolumeBackingInstallPathMsg held in the closure.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.GetVolumeBackingInstallPathMsg;

public class VolumeBase$AjcClosure41 extends AroundClosure {
    public VolumeBase$AjcClosure41(Object[] args) {
        super(args);
    }

    /**
     * Slots are target, GetVolumeBackingInstallPathMsg and JoinPoint. Any reply must come from the
     * body, since run returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody40(
            (VolumeBase) state[0],
            (GetVolumeBackingInstallPathMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
