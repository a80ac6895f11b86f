/*
 * Resumes VolumeBase.changeVolumeType_aroundBody48 with a ChangeVolumeTypeMsg and
 * NoErrorCompletion drawn from the closure's state array.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.ChangeVolumeTypeMsg;

public class VolumeBase$AjcClosure49 extends AroundClosure {
    public VolumeBase$AjcClosure49(Object[] args) {
        super(args);
    }

    /**
     * Casts are positional: target, message, NoErrorCompletion, JoinPoint. A reordered array
     * throws ClassCastException before the body runs.
     */
    public Object run(Object[] args) {
        VolumeBase.changeVolumeType_aroundBody48(
            (VolumeBase) state[0],
            (ChangeVolumeTypeMsg) state[1],
            (NoErrorCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
