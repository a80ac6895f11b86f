/*
 * Lets around advice resume PrimaryStorageBase's lambda$0 body, which takes a
 * DeleteVolumeChainOnPrimaryStorageMsg, a HypervisorType, a String and a WhileCompletion.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.host.HypervisorType;
import org.fenlario.header.storage.primary.DeleteVolumeChainOnPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure119 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure119(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // This closure reads six state slots, the most of any here. The join point comes last, in
        // slot 5. run returns null.
        PrimaryStorageBase.lambda$0_aroundBody118((PrimaryStorageBase)state[0], (DeleteVolumeChainOnPrimaryStorageMsg)state[1], (HypervisorType)state[2], (String)state[3], (WhileCompletion)state[4], (JoinPoint)state[5]);
        return null;
    }
}
