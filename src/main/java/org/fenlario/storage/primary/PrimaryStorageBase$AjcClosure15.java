/*
 * Carries the arguments that around advice needs to proceed into PrimaryStorageBase's
 * DownloadVolumeTemplateToPrimaryStorageMsg handler body.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DownloadVolumeTemplateToPrimaryStorageMsg;

public class PrimaryStorageBase$AjcClosure15 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure15(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Slots 0 to 2 are cast to the target, the message and the join point. A wrong order
        // throws ClassCastException. run returns null.
        PrimaryStorageBase.handle_aroundBody14((PrimaryStorageBase)state[0], (DownloadVolumeTemplateToPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
