/*
 * Carries the arguments that around advice needs to proceed into PrimaryStorageBase's
 * PrimaryStorageDeletionMsg handler body.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.PrimaryStorageDeletionMsg;

public class PrimaryStorageBase$AjcClosure39 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure39(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The state order is target, message, join point. The args passed to run are ignored, and
        // the closure returns null.
        PrimaryStorageBase.handle_aroundBody38((PrimaryStorageBase)state[0], (PrimaryStorageDeletionMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
