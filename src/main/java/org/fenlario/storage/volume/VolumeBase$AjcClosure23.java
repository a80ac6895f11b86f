/*
 * Packages the ExpungeVolumeMsg handler call VolumeBase.handle_aroundBody22 so around advice can
 * proceed with it.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.ExpungeVolumeMsg;

public class VolumeBase$AjcClosure23 extends AroundClosure {
    public VolumeBase$AjcClosure23(Object[] args) {
        super(args);
    }

    /**
     * Expects target, ExpungeVolumeMsg and JoinPoint in slots 0 to 2, ignoring the args parameter.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody22(
            (VolumeBase) state[0],
            (ExpungeVolumeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
