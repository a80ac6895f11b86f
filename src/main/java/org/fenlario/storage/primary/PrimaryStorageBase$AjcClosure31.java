/*
 * Lets around advice resume the PrimaryStorageBase handler body for ConnectPrimaryStorageMsg
 * through this closure's state.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.ConnectPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure31 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure31(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The state is read as target, message, join point. Any result is dropped, and null goes
        // back to the advice.
        PrimaryStorageBase.handle_aroundBody30((PrimaryStorageBase)state[0], (ConnectPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
