/*
 * Holds a create-image-cache-from-volume call for AspectJ around advice: run reads the volume, the
 * CreateImageCacheFromVolumeMsg, a NoErrorCompletion and the join point from state and calls
 * VolumeBase.access$10_aroundBody134.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.CreateImageCacheFromVolumeMsg;

public class CreateImageCacheFromVolumeAroundClosure extends AroundClosure {
    public CreateImageCacheFromVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.access$10_aroundBody134((VolumeBase) state[0], (CreateImageCacheFromVolumeMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
