/*
 * Lets around advice resume the PrimaryStorageBase handler body for
 * CleanupAllVmMetadataOnPrimaryStorageMsg, using arguments saved in this AspectJ closure's state.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CleanupAllVmMetadataOnPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure105 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure105(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The state order is target, message, then join point. Anything else breaks the casts. The
        // caller of run always gets null.
        PrimaryStorageBase.handle_aroundBody104((PrimaryStorageBase)state[0], (CleanupAllVmMetadataOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
