/*
 * Holds the arguments for the PrimaryStorageBase body that handles
 * CleanupVmInstanceMetadataOnPrimaryStorageMsg, so around advice can proceed into it through run.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CleanupVmInstanceMetadataOnPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure103 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure103(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Reads the target from slot 0, the message from slot 1 and the join point from slot 2.
        // The value of run is always null.
        PrimaryStorageBase.handle_aroundBody102((PrimaryStorageBase)state[0], (CleanupVmInstanceMetadataOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
