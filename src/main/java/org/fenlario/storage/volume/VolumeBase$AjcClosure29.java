/*
 * Resumes VolumeBase.doCreateImageCacheFromVolume_aroundBody28, which takes the image-cache
 * message plus a NoErrorCompletion read from the closure's state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.CreateImageCacheFromVolumeMsg;

public class VolumeBase$AjcClosure29 extends AroundClosure {
    public VolumeBase$AjcClosure29(Object[] args) {
        super(args);
    }

    /**
     * Slots are target, CreateImageCacheFromVolumeMsg, NoErrorCompletion and JoinPoint. Completion
     * is signalled through slot 2, not through run's null return.
     */
    public Object run(Object[] args) {
        VolumeBase.doCreateImageCacheFromVolume_aroundBody28(
            (VolumeBase) state[0],
            (CreateImageCacheFromVolumeMsg) state[1],
            (NoErrorCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
