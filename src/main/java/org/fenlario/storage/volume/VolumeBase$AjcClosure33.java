/*
 * Packages the DeleteVolumeMsg handler call VolumeBase.handle_aroundBody32 so around advice can
 * proceed with it.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.DeleteVolumeMsg;

public class VolumeBase$AjcClosure33 extends AroundClosure {
    public VolumeBase$AjcClosure33(Object[] args) {
        super(args);
    }

    /**
     * Reads three slots (target, DeleteVolumeMsg, JoinPoint). The args argument to run is unused.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody32(
            (VolumeBase) state[0],
            (DeleteVolumeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
