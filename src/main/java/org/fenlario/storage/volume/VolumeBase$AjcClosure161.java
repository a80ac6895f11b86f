/*
 * Carries a pending call to VolumeBase.lambda$17_aroundBody160 with a String and a
 * WhileCompletion, so around advice can resume it.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class VolumeBase$AjcClosure161 extends AroundClosure {
    public VolumeBase$AjcClosure161(Object[] args) {
        super(args);
    }

    /**
     * Slot 1 must be a String or null. Slot 2 is the WhileCompletion handed unchanged to the body.
     */
    public Object run(Object[] args) {
        VolumeBase.lambda$17_aroundBody160(
            (VolumeBase) state[0],
            (String) state[1],
            (WhileCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
