/*
 * Holds an encrypt-volume message call for AspectJ around advice: run casts state to volume,
 * EncryptVolumeMsg and join point and calls VolumeBase.handle_aroundBody110.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.EncryptVolumeMsg;

public class EncryptVolumeAroundClosure extends AroundClosure {
    public EncryptVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody110((VolumeBase) state[0], (EncryptVolumeMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
