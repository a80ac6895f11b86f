/*
 * Lets around advice resume the access$0 body of PrimaryStorageBase, passing the Long and the
 * ReturnValueCompletion kept in this closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class PrimaryStorageBase$AjcClosure111 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure111(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Four state slots are used: the target, the Long, the completion and the join point. run
        // returns null.
        PrimaryStorageBase.access$0_aroundBody110((PrimaryStorageBase)state[0], (Long)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
