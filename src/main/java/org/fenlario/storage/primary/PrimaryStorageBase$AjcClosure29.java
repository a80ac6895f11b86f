/*
 * Lets around advice resume PrimaryStorageBase's doConnect body with the ConnectParam and
 * Completion held in this closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class PrimaryStorageBase$AjcClosure29 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure29(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The slots are target, ConnectParam, Completion and join point, in that order. run
        // ignores its args and returns null.
        PrimaryStorageBase.doConnect_aroundBody28((PrimaryStorageBase)state[0], (PrimaryStorageBase.ConnectParam)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
