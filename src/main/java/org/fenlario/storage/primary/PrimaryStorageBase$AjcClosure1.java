/*
 * Gives around advice a way to resume the PrimaryStorageBase body that handles
 * ConvertVolumeEncryptionOnPrimaryStorageMsg, by holding its arguments in this AspectJ closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.ConvertVolumeEncryptionOnPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure1 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // State slots 0 to 2 must hold the target, the message and the join point, in that order.
        // run always returns null.
        PrimaryStorageBase.handle_aroundBody0((PrimaryStorageBase)state[0], (ConvertVolumeEncryptionOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
