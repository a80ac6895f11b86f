/*
 * Holds what around advice needs to continue into the PrimaryStorageBase handler body for
 * UpdatePrimaryStorageHostStatusMsg.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.UpdatePrimaryStorageHostStatusMsg;

public class PrimaryStorageBase$AjcClosure19 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure19(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The three state slots are cast in order: target, message, join point. The args given to
        // run are ignored, and null is returned.
        PrimaryStorageBase.handle_aroundBody18((PrimaryStorageBase)state[0], (UpdatePrimaryStorageHostStatusMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
