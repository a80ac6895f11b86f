/*
 * Lets around advice proceed into VolumeBase.access$33_aroundBody154, which takes only a
 * Completion besides the target.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VolumeBase$AjcClosure155 extends AroundClosure {
    public VolumeBase$AjcClosure155(Object[] args) {
        super(args);
    }

    /**
     * Uses three slots: target, Completion, join point. Anything the body reports goes through the
     * Completion, as run returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.access$33_aroundBody154(
            (VolumeBase) state[0],
            (Completion) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
