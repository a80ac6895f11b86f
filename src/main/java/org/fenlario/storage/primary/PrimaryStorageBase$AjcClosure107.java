/*
 * Carries the arguments that around advice needs to proceed into PrimaryStorageBase's
 * RebaseVolumeBackingFileOnPrimaryStorageMsg handler body.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.RebaseVolumeBackingFileOnPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure107 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure107(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Slots 0, 1 and 2 are cast to the target, the message and the join point. No result is
        // returned, so run yields null.
        PrimaryStorageBase.handle_aroundBody106((PrimaryStorageBase)state[0], (RebaseVolumeBackingFileOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
