/*
 * Wraps a deferred handle_aroundBody8 call for a VolumeReportPrimaryStorageCapacityUsageMsg in an
 * AspectJ around closure, returning null after the call.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeReportPrimaryStorageCapacityUsageMsg;

public class VolumeManagerImpl$AjcClosure9 extends AroundClosure {
    public VolumeManagerImpl$AjcClosure9(Object[] state) {
        super(state);
    }

    public Object run(Object[] params) {
        // The manager comes from params[0] of this run call, while the message and join point come
        // from the stored state.
        VolumeManagerImpl.handle_aroundBody8((VolumeManagerImpl) params[0], (VolumeReportPrimaryStorageCapacityUsageMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
