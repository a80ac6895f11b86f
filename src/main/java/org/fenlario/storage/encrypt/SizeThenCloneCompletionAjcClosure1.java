/*
 * Lets CompletionSingleCallAspect proceed into SizeThenCloneCompletion.success_aroundBody0. It
 * takes the completion from run's arguments and the size from the captured state.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;

public class SizeThenCloneCompletionAjcClosure1 extends AroundClosure {
    public SizeThenCloneCompletionAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        SizeThenCloneCompletion.success_aroundBody0((SizeThenCloneCompletion) args[0], (Long) state[1]);
        return null;
    }
}
