/*
 * Carries a String and a Completion so that around advice can proceed into PrimaryStorageBase's
 * attachHook body.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class PrimaryStorageBase$AjcClosure3 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Slot 1 holds the String and slot 2 the Completion, with the target and the join point
        // around them. run returns null.
        PrimaryStorageBase.attachHook_aroundBody2((PrimaryStorageBase)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
