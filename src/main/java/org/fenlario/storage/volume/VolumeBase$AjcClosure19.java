/*
 * Packages the RecoverVolumeMsg handler call VolumeBase.handle_aroundBody18 so around advice can
 * proceed into it.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.RecoverVolumeMsg;

public class VolumeBase$AjcClosure19 extends AroundClosure {
    public VolumeBase$AjcClosure19(Object[] args) {
        super(args);
    }

    /**
     * Three slots: target, RecoverVolumeMsg, join point. The array passed to the constructor
     * decides all arguments.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody18(
            (VolumeBase) state[0],
            (RecoverVolumeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
