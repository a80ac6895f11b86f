/*
 * Holds the arguments of a VolumeBase call for AspectJ around advice: run casts state to volume,
 * Completion and join point and calls VolumeBase.access$9_aroundBody132.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class CompletionAroundClosure extends AroundClosure {
    public CompletionAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.access$9_aroundBody132((VolumeBase) state[0], (Completion) state[1], (JoinPoint) state[2]);
        return null;
    }
}
