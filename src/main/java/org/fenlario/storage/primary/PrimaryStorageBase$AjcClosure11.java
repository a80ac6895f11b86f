/*
 * Holds what around advice needs to continue into the PrimaryStorageBase handler body for
 * CleanUpTrashOnPrimaryStroageMsg.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CleanUpTrashOnPrimaryStroageMsg;

public class PrimaryStorageBase$AjcClosure11 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure11(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The arguments come only from state slots 0 to 2, cast in order. Any result from the body
        // is dropped, and null is returned.
        PrimaryStorageBase.handle_aroundBody10((PrimaryStorageBase)state[0], (CleanUpTrashOnPrimaryStroageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
