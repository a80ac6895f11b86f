/*
 * Holds an APIDeletePrimaryStorageMsg and a NoErrorCompletion so that around advice can proceed
 * into PrimaryStorageBase's access$8 body.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.APIDeletePrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure117 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure117(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Slot 0 is the target and slot 3 is the join point, with the message and completion
        // between them. Callers of run always get null.
        PrimaryStorageBase.access$8_aroundBody116((PrimaryStorageBase)state[0], (APIDeletePrimaryStorageMsg)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
