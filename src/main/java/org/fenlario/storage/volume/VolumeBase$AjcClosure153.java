/*
 * Packages one call to VolumeBase.access$29_aroundBody152 that hands a
 * VolumeBackupEncryptionConversionResult to the body, so around advice can proceed with it later.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.VolumeBackupEncryptionConversionResult;

public class VolumeBase$AjcClosure153 extends AroundClosure {
    public VolumeBase$AjcClosure153(Object[] args) {
        super(args);
    }

    /**
     * Expects target, conversion result, NoErrorCompletion and JoinPoint in slots 0 to 3. The args
     * parameter is not consulted.
     */
    public Object run(Object[] args) {
        VolumeBase.access$29_aroundBody152(
            (VolumeBase) state[0],
            (VolumeBackupEncryptionConversionResult) state[1],
            (NoErrorCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
