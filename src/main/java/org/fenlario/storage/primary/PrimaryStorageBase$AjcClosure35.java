/*
 * Holds what around advice needs to continue into PrimaryStorageBase's
 * CancelJobOnPrimaryStorageMsg handler body.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CancelJobOnPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure35 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure35(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Slots 0 to 2 are cast to the target, the message and the join point. The args given to
        // run are unused, and null is returned.
        PrimaryStorageBase.handle_aroundBody34((PrimaryStorageBase)state[0], (CancelJobOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
