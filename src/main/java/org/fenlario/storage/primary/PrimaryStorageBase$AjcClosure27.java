/*
 * Holds what around advice needs to continue into the PrimaryStorageBase handler body for
 * PingPrimaryStorageMsg.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.PingPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure27 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure27(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Three state slots are cast in order: target, message, join point. A mismatch throws
        // ClassCastException. The result of run is null.
        PrimaryStorageBase.handle_aroundBody26((PrimaryStorageBase)state[0], (PingPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
