/*
 * Carries a pending call to VolumeBase.access$15_aroundBody142 for around advice; the array given
 * to the constructor is the only input run uses.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.ChangeVolumeTypeMsg;

public class VolumeBase$AjcClosure143 extends AroundClosure {
    public VolumeBase$AjcClosure143(Object[] args) {
        super(args);
    }

    /**
     * Reads state[0..3] as target, ChangeVolumeTypeMsg, NoErrorCompletion and JoinPoint, so
     * callers must build the array in exactly this order.
     */
    public Object run(Object[] args) {
        VolumeBase.access$15_aroundBody142(
            (VolumeBase) state[0],
            (ChangeVolumeTypeMsg) state[1],
            (NoErrorCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
