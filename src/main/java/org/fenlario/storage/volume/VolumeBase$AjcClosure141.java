/*
 * Lets AspectJ around advice resume a call to VolumeBase.access$14_aroundBody140. The
 * constructor's array is kept by AroundClosure as state, and run reads it slot by slot.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.SetVmBootVolumeMsg;

public class VolumeBase$AjcClosure141 extends AroundClosure {
    public VolumeBase$AjcClosure141(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is ignored; the slots are target, SetVmBootVolumeMsg, NoErrorCompletion,
     * JoinPoint. A slot of the wrong type throws ClassCastException.
     */
    public Object run(Object[] args) {
        VolumeBase.access$14_aroundBody140(
            (VolumeBase) state[0],
            (SetVmBootVolumeMsg) state[1],
            (NoErrorCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
