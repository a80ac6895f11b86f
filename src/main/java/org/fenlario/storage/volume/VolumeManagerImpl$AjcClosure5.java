/*
 * Wraps a deferred handle_aroundBody4 call for a CreateDataVolumeFromVolumeTemplateMsg in an
 * AspectJ around closure, replayed from three state slots.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.CreateDataVolumeFromVolumeTemplateMsg;

public class VolumeManagerImpl$AjcClosure5 extends AroundClosure {
    public VolumeManagerImpl$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] params) {
        // Slot 0 is the manager, 1 the message, 2 the join point.
        VolumeManagerImpl.handle_aroundBody4((VolumeManagerImpl) state[0], (CreateDataVolumeFromVolumeTemplateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
