/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody46 with a ChangeVolumeTypeMsg stored
 * in state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.ChangeVolumeTypeMsg;

public class VolumeBase$AjcClosure47 extends AroundClosure {
    public VolumeBase$AjcClosure47(Object[] args) {
        super(args);
    }

    /**
     * Three positional slots: target, ChangeVolumeTypeMsg, join point. The args parameter is not
     * used.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody46(
            (VolumeBase) state[0],
            (ChangeVolumeTypeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
