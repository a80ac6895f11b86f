/*
 * Runs StatsCompletion.fail_aroundBody6 when an around aspect proceeds. It takes the completion
 * from run's arguments and the error code from the captured state, then returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class StatsCompletionAjcClosure7 extends AroundClosure {
    public StatsCompletionAjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        StatsCompletion.fail_aroundBody6((StatsCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
