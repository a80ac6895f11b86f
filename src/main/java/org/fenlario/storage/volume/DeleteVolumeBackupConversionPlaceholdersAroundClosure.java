package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.VolumeBackupEncryptionConversionResult;

/**
 * Closure for deleteVolumeBackupConversionPlaceholders. State slots are target, conversion result,
 * NoErrorCompletion and join point, and all four casts must line up.
 */
public class DeleteVolumeBackupConversionPlaceholdersAroundClosure extends AroundClosure {
    public DeleteVolumeBackupConversionPlaceholdersAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        VolumeBase.deleteVolumeBackupConversionPlaceholders_aroundBody104((VolumeBase) params[0], (VolumeBackupEncryptionConversionResult) params[1], (NoErrorCompletion) params[2], (JoinPoint) params[3]);
        return null;
    }
}
