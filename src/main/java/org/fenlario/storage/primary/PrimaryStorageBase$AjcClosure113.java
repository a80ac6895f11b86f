/*
 * Carries a ConnectParam and a Completion so that around advice can proceed into
 * PrimaryStorageBase's access$2 body.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class PrimaryStorageBase$AjcClosure113 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure113(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // ConnectParam is a nested type of PrimaryStorageBase. The slots must be ordered target,
        // param, completion, join point. run returns null.
        PrimaryStorageBase.access$2_aroundBody112((PrimaryStorageBase)state[0], (PrimaryStorageBase.ConnectParam)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
