/*
 * Lets AspectJ around advice run a lambda body driven by a string and a WhileCompletion, replaying
 * the captured call.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class WhileCompletionClosure extends AroundClosure {
    public WhileCompletionClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the string, the WhileCompletion and
        // the join point; args is ignored.
        VolumeSnapshotTreeBase.lambda$4_aroundBody74((VolumeSnapshotTreeBase) state[0], (String) state[1], (WhileCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
