/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody14 with a SyncVolumeSizeMsg held in
 * the closure's state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.SyncVolumeSizeMsg;

public class VolumeBase$AjcClosure15 extends AroundClosure {
    public VolumeBase$AjcClosure15(Object[] args) {
        super(args);
    }

    /**
     * Three slots only (target, message, join point), because this body takes no completion
     * argument.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody14(
            (VolumeBase) state[0],
            (SyncVolumeSizeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
