/*
 * Lets around advice resume VolumeBase.expunge_aroundBody20 with the Completion stored in the
 * closure's state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VolumeBase$AjcClosure21 extends AroundClosure {
    public VolumeBase$AjcClosure21(Object[] args) {
        super(args);
    }

    /**
     * Slot 1 is the Completion. Run returns null, so any outcome is reported only through that
     * completion.
     */
    public Object run(Object[] args) {
        VolumeBase.expunge_aroundBody20(
            (VolumeBase) state[0],
            (Completion) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
