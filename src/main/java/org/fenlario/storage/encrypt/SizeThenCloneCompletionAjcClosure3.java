/*
 * Lets AsyncBackupAspect proceed into SizeThenCloneCompletion.success_aroundBody2. It takes the
 * completion from run's arguments and the size from the captured state.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;

public class SizeThenCloneCompletionAjcClosure3 extends AroundClosure {
    public SizeThenCloneCompletionAjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        SizeThenCloneCompletion.success_aroundBody2((SizeThenCloneCompletion) args[0], (Long) state[1]);
        return null;
    }
}
