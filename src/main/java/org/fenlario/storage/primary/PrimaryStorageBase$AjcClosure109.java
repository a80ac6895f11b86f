/*
 * Lets around advice resume PrimaryStorageBase's body for
 * APIScanVmInstanceMetadataFromPrimaryStorageMsg through this closure's saved state.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIScanVmInstanceMetadataFromPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure109 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure109(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The args given to run are ignored. Every argument comes from state, in the order target,
        // message, join point. run returns null.
        PrimaryStorageBase.handle_aroundBody108((PrimaryStorageBase)state[0], (APIScanVmInstanceMetadataFromPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
