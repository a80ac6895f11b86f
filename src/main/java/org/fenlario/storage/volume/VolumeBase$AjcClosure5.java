/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody4 with the InstantiateVolumeMsg kept
 * in state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.InstantiateVolumeMsg;

public class VolumeBase$AjcClosure5 extends AroundClosure {
    public VolumeBase$AjcClosure5(Object[] args) {
        super(args);
    }

    /**
     * Reads target, InstantiateVolumeMsg and JoinPoint from slots 0 to 2; the body's outcome is
     * not returned by run.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody4(
            (VolumeBase) state[0],
            (InstantiateVolumeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
