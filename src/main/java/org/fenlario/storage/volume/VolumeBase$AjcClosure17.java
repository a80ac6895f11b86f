/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody16 with the
 * EstimateVolumeTemplateSizeMsg held in state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.EstimateVolumeTemplateSizeMsg;

public class VolumeBase$AjcClosure17 extends AroundClosure {
    public VolumeBase$AjcClosure17(Object[] args) {
        super(args);
    }

    /**
     * Reads target, message and join point from slots 0 to 2. The body's result, if any, is
     * discarded, as run returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody16(
            (VolumeBase) state[0],
            (EstimateVolumeTemplateSizeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
