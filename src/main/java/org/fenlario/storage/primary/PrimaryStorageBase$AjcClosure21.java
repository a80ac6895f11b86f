/*
 * Lets around advice resume PrimaryStorageBase's RecalculatePrimaryStorageCapacityMsg handler body
 * through this AspectJ closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.RecalculatePrimaryStorageCapacityMsg;

public class PrimaryStorageBase$AjcClosure21 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure21(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The target, message and join point come from state slots 0, 1 and 2. Any body result is
        // discarded, and run returns null.
        PrimaryStorageBase.handle_aroundBody20((PrimaryStorageBase)state[0], (RecalculatePrimaryStorageCapacityMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
