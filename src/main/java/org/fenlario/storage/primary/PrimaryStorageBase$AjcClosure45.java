/*
 * Lets around advice resume PrimaryStorageBase's APITakeoverPrimaryStorageMsg handler body through
 * this AspectJ closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APITakeoverPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure45 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure45(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The arguments are read from state only, in the order target, message, join point. Any
        // result is discarded, and run returns null.
        PrimaryStorageBase.handle_aroundBody44((PrimaryStorageBase)state[0], (APITakeoverPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
