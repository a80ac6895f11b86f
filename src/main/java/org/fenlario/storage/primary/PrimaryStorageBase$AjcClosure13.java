/*
 * Lets around advice resume the PrimaryStorageBase handler body for CheckInstallPathInTrashMsg
 * through this closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CheckInstallPathInTrashMsg;

public class PrimaryStorageBase$AjcClosure13 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure13(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The state is read as target, message, join point. The args passed to run are unused, and
        // the result is always null.
        PrimaryStorageBase.handle_aroundBody12((PrimaryStorageBase)state[0], (CheckInstallPathInTrashMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
