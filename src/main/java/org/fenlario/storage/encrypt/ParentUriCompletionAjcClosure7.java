/*
 * Lets AsyncBackupAspect proceed into ParentUriCompletion.fail_aroundBody6. It reads the
 * completion from run's arguments and the error code from the captured state.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class ParentUriCompletionAjcClosure7 extends AroundClosure {
    public ParentUriCompletionAjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ParentUriCompletion.fail_aroundBody6((ParentUriCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
