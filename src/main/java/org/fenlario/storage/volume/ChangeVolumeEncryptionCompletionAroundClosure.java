package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.ReturnValueCompletion;

public class ChangeVolumeEncryptionCompletionAroundClosure extends AroundClosure {
    public ChangeVolumeEncryptionCompletionAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = (Object[]) state;
        // Slot 1 holds a boxed boolean; Conversions.booleanValue unboxes it, so that slot must
        // never hold a non-Boolean.
        VolumeBase.changeVolumeEncryption_aroundBody102((VolumeBase) params[0], Conversions.booleanValue(params[1]), (ReturnValueCompletion) params[2], (JoinPoint) params[3]);
        return null;
    }
}
