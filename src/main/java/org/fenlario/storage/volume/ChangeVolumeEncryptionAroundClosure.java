/*
 * Holds a change-volume-encryption message call for AspectJ around advice: run casts state to
 * volume, ChangeVolumeEncryptionMsg and join point and calls VolumeBase.handle_aroundBody100,
 * returning null.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.ChangeVolumeEncryptionMsg;

public class ChangeVolumeEncryptionAroundClosure extends AroundClosure {
    public ChangeVolumeEncryptionAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody100((VolumeBase) state[0], (ChangeVolumeEncryptionMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
