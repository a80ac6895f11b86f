/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody36 for an OverwriteVolumeMsg stored
 * in state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.OverwriteVolumeMsg;

public class VolumeBase$AjcClosure37 extends AroundClosure {
    public VolumeBase$AjcClosure37(Object[] args) {
        super(args);
    }

    /**
     * Expects target, OverwriteVolumeMsg and JoinPoint in slots 0 to 2; run returns null whatever
     * the body does.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody36(
            (VolumeBase) state[0],
            (OverwriteVolumeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
