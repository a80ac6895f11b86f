/*
 * Lets around advice resume PrimaryStorageBase's body handling DetachIsoOnPrimaryStorageMsg, using
 * the state saved in this closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.host.DetachIsoOnPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure17 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure17(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Only state is read: target, message, join point. The closure hands back null whatever
        // the body does.
        PrimaryStorageBase.handle_aroundBody16((PrimaryStorageBase)state[0], (DetachIsoOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
