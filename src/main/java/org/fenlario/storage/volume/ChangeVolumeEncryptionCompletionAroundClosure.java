/*
 * Resumes a changeVolumeEncryption call from AspectJ around advice: run reads the volume, a boxed
 * boolean, a ReturnValueCompletion and the join point from state and calls
 * changeVolumeEncryption_aroundBody102.
 */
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
        // Conversions.booleanValue unboxes state[1], because the state array only holds objects
        // while the target takes a primitive boolean.
        VolumeBase.changeVolumeEncryption_aroundBody102((VolumeBase) state[0], Conversions.booleanValue(state[1]), (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
