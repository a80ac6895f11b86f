/*
 * Lets around advice resume the PrimaryStorageBase handler body for
 * DetachPrimaryStorageFromClusterMsg, using arguments saved in this closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DetachPrimaryStorageFromClusterMsg;

public class PrimaryStorageBase$AjcClosure37 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure37(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // A state array in the wrong order breaks these casts with ClassCastException. run always
        // returns null.
        PrimaryStorageBase.handle_aroundBody36((PrimaryStorageBase)state[0], (DetachPrimaryStorageFromClusterMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
