/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody52 for an
 * APIGetVolumeCapabilitiesMsg held in the closure.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APIGetVolumeCapabilitiesMsg;

public class VolumeBase$AjcClosure53 extends AroundClosure {
    public VolumeBase$AjcClosure53(Object[] args) {
        super(args);
    }

    /**
     * Three slots: target, APIGetVolumeCapabilitiesMsg, join point. Any reply is produced inside
     * the body, since run returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody52(
            (VolumeBase) state[0],
            (APIGetVolumeCapabilitiesMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
