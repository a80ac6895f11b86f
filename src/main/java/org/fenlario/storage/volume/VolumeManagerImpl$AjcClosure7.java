/*
 * Wraps a deferred handle_aroundBody6 call for a VolumeReportPrimaryStorageCapacityUsageMsg in an
 * AspectJ around closure, replayed from three state slots.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeReportPrimaryStorageCapacityUsageMsg;

public class VolumeManagerImpl$AjcClosure7 extends AroundClosure {
    public VolumeManagerImpl$AjcClosure7(Object[] state) {
        super(state);
    }

    public Object run(Object[] params) {
        // Slot 0 is the manager, 1 the message, 2 the join point.
        VolumeManagerImpl.handle_aroundBody6((VolumeManagerImpl) state[0], (VolumeReportPrimaryStorageCapacityUsageMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
