/*
 * Packages the CreateVolumeSnapshotGroupMsg handler call VolumeBase.handle_aroundBody50 so around
 * advice can resume it from state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.CreateVolumeSnapshotGroupMsg;

public class VolumeBase$AjcClosure51 extends AroundClosure {
    public VolumeBase$AjcClosure51(Object[] args) {
        super(args);
    }

    /**
     * Slot 1 must be a CreateVolumeSnapshotGroupMsg. Run ignores args and always returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody50(
            (VolumeBase) state[0],
            (CreateVolumeSnapshotGroupMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
