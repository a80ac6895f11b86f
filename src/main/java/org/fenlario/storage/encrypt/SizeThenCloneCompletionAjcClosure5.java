/*
 * Lets CompletionSingleCallAspect proceed into SizeThenCloneCompletion.fail_aroundBody4. It takes
 * the completion from run's arguments and the error code from the state captured at construction.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class SizeThenCloneCompletionAjcClosure5 extends AroundClosure {
    public SizeThenCloneCompletionAjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        SizeThenCloneCompletion.fail_aroundBody4((SizeThenCloneCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
