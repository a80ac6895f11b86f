/*
 * Lets around advice resume PrimaryStorageBase's access$5 body with an
 * APIAttachPrimaryStorageToClusterMsg and a NoErrorCompletion taken from this closure's state.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.APIAttachPrimaryStorageToClusterMsg;

public class PrimaryStorageBase$AjcClosure115 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure115(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Four slots are cast in a fixed order: target, message, completion, join point. A
        // mismatch throws ClassCastException. The value of run is null.
        PrimaryStorageBase.access$5_aroundBody114((PrimaryStorageBase)state[0], (APIAttachPrimaryStorageToClusterMsg)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
