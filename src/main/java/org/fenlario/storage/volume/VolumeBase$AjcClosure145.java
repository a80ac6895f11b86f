/*
 * Packages one call to VolumeBase.access$16_aroundBody144 so around advice can proceed with it
 * later from the stored state array.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.volume.CreateVolumeSnapshotGroupMessage;

public class VolumeBase$AjcClosure145 extends AroundClosure {
    public VolumeBase$AjcClosure145(Object[] args) {
        super(args);
    }

    /**
     * Slot 2 is cast to raw ReturnValueCompletion. Any result reaches the caller through that
     * completion, not through run, which always returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.access$16_aroundBody144(
            (VolumeBase) state[0],
            (CreateVolumeSnapshotGroupMessage) state[1],
            (ReturnValueCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
