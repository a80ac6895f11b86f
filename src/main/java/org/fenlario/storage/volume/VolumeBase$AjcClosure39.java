/*
 * Packages the VolumeDeletionMsg handler call VolumeBase.handle_aroundBody38 so around advice can
 * resume it.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeDeletionMsg;

public class VolumeBase$AjcClosure39 extends AroundClosure {
    public VolumeBase$AjcClosure39(Object[] args) {
        super(args);
    }

    /**
     * Three slots; this body takes no completion, unlike deleteVolume_aroundBody34, which receives
     * the same message type.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody38(
            (VolumeBase) state[0],
            (VolumeDeletionMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
