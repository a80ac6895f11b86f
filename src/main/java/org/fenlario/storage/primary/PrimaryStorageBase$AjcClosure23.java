/*
 * Carries the arguments that around advice needs to proceed into the PrimaryStorageBase handler
 * body for ReconnectPrimaryStorageMsg.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.ReconnectPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure23 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure23(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The state order must be target, message, join point, or the casts fail. run always
        // returns null.
        PrimaryStorageBase.handle_aroundBody22((PrimaryStorageBase)state[0], (ReconnectPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
