package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.ChangeVolumeEncryptionMsg;

/**
 * Proceeds into the ChangeVolumeEncryptionMsg handler. Stored state slots must be target, message
 * and join point, in that order.
 */
public class ChangeVolumeEncryptionAroundClosure extends AroundClosure {
    public ChangeVolumeEncryptionAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.handle_aroundBody100((VolumeBase) params[0], (ChangeVolumeEncryptionMsg) params[1], (JoinPoint) params[2]);
        return null;
    }
}
