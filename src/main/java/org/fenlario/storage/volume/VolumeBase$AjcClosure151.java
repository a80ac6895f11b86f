/*
 * Resumes VolumeBase.access$22_aroundBody150, whose second argument is a primitive boolean that
 * the state array can only hold boxed.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.ReturnValueCompletion;

public class VolumeBase$AjcClosure151 extends AroundClosure {
    public VolumeBase$AjcClosure151(Object[] args) {
        super(args);
    }

    /**
     * Conversions.booleanValue turns the boxed state[1] back into the boolean parameter. State[2]
     * is a raw ReturnValueCompletion; run itself returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.access$22_aroundBody150(
            (VolumeBase) state[0],
            Conversions.booleanValue(
                state[1]),
            (ReturnValueCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
