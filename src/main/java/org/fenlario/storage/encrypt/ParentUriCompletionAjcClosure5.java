/*
 * Lets CompletionSingleCallAspect proceed into ParentUriCompletion.fail_aroundBody4. It reads the
 * completion from run's arguments and the error code from the captured state.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class ParentUriCompletionAjcClosure5 extends AroundClosure {
    public ParentUriCompletionAjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ParentUriCompletion.fail_aroundBody4((ParentUriCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
