/*
 * Lets AsyncBackupAspect proceed into ParentUriCompletion.success_aroundBody2. It reads the
 * completion from run's arguments and the stats from the captured state.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class ParentUriCompletionAjcClosure3 extends AroundClosure {
    public ParentUriCompletionAjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ParentUriCompletion.success_aroundBody2((ParentUriCompletion) args[0], (VolumeStats) state[1]);
        return null;
    }
}
