/*
 * Lets around advice resume PrimaryStorageBase's ChangePrimaryStorageStatusMsg handler body.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrimaryStorageBase$AjcClosure25 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure25(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The message type is resolved within this package. Slots are target, message, join point.
        // run returns null.
        PrimaryStorageBase.handle_aroundBody24((PrimaryStorageBase)state[0], (ChangePrimaryStorageStatusMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
