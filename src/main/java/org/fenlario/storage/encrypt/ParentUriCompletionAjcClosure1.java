/*
 * Lets CompletionSingleCallAspect proceed into ParentUriCompletion.success_aroundBody0. It reads
 * the completion from run's arguments and the stats from the state captured at construction.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class ParentUriCompletionAjcClosure1 extends AroundClosure {
    public ParentUriCompletionAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ParentUriCompletion.success_aroundBody0((ParentUriCompletion) args[0], (VolumeStats) state[1]);
        return null;
    }
}
