package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.EncryptVolumeMsg;

/**
 * Proceeds into the EncryptVolumeMsg handler using stored state: target, message, join point.
 */
public class EncryptVolumeAroundClosure extends AroundClosure {
    public EncryptVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.handle_aroundBody110((VolumeBase) params[0], (EncryptVolumeMsg) params[1], (JoinPoint) params[2]);
        return null;
    }
}
