/*
 * Lets around advice proceed into VolumeBase.handle_aroundBody24 for a
 * CreateImageCacheFromVolumeMsg held in state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.CreateImageCacheFromVolumeMsg;

public class VolumeBase$AjcClosure25 extends AroundClosure {
    public VolumeBase$AjcClosure25(Object[] args) {
        super(args);
    }

    /**
     * Uses three slots; the same message type is later passed, with a completion, to
     * doCreateImageCacheFromVolume_aroundBody28.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody24(
            (VolumeBase) state[0],
            (CreateImageCacheFromVolumeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
