/*
 * Resumes deletion of backup placeholders left by an encryption conversion from AspectJ around
 * advice: run reads the volume, the VolumeBackupEncryptionConversionResult, a NoErrorCompletion
 * and the join point, and calls deleteVolumeBackupConversionPlaceholders_aroundBody104.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.VolumeBackupEncryptionConversionResult;

public class DeleteVolumeBackupConversionPlaceholdersAroundClosure extends AroundClosure {
    public DeleteVolumeBackupConversionPlaceholdersAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.deleteVolumeBackupConversionPlaceholders_aroundBody104((VolumeBase) state[0], (VolumeBackupEncryptionConversionResult) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
