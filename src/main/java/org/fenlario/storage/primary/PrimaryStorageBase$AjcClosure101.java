/*
 * Lets around advice continue into the PrimaryStorageBase handler body for
 * ScanVmInstanceMetadataFromPrimaryStorageMsg once the advice calls this AspectJ closure's run.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.ScanVmInstanceMetadataFromPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure101 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure101(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // A state array in any other order fails these casts with ClassCastException. The body's
        // result is not passed back, so run returns null.
        PrimaryStorageBase.handle_aroundBody100((PrimaryStorageBase)state[0], (ScanVmInstanceMetadataFromPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
