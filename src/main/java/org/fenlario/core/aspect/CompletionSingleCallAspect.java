/*
 * Around advice on the success and fail bodies of completions that lets only the first of them
 * run.
 */
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.AbstractCompletion;

/** A completion's success or fail body runs once; later calls are dropped. */
public class CompletionSingleCallAspect {
    private static final CompletionSingleCallAspect instance = new CompletionSingleCallAspect();

    public static CompletionSingleCallAspect aspectOf() {
        return instance;
    }

    private Object once(Object completion, AroundClosure closure) {
        // markCalled takes no argument that tells success from fail, so the first of either call
        // wins and a success after a fail is dropped too. Targets that are not an
        // AbstractCompletion always run.
        if (completion instanceof AbstractCompletion c && !c.markCalled()) {
            return null;
        }
        return AsyncBackups.proceed(closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(Object completion, AroundClosure closure) {
        return once(completion, closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(Object completion, AroundClosure closure) {
        return once(completion, closure);
    }
}
