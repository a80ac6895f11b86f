/*
 * Around-advice closure through which an aspect proceeds into CloneBackingCompletion's
 * fail_aroundBody4.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CloneBackingCompletionAjcClosure5 extends AroundClosure {
    public CloneBackingCompletionAjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The target comes from run's own arguments, and the ErrorCode comes from the closure's
        // captured state at index 1.
        CloneBackingCompletion.fail_aroundBody4((CloneBackingCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
