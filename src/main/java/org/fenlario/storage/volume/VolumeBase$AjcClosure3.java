/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody2 with the ChangeVolumeStatusMsg
 * stored in the closure.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.ChangeVolumeStatusMsg;

public class VolumeBase$AjcClosure3 extends AroundClosure {
    public VolumeBase$AjcClosure3(Object[] args) {
        super(args);
    }

    /**
     * Three slots: target, ChangeVolumeStatusMsg, join point. A wrong type in any slot throws
     * ClassCastException before the handler runs.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody2(
            (VolumeBase) state[0],
            (ChangeVolumeStatusMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
