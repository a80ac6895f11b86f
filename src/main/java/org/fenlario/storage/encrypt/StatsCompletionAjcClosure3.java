/*
 * Runs StatsCompletion.success_aroundBody2 when an around aspect proceeds. It takes the completion
 * from run's arguments and the stats from the captured state, then returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class StatsCompletionAjcClosure3 extends AroundClosure {
    public StatsCompletionAjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        StatsCompletion.success_aroundBody2((StatsCompletion) args[0], (VolumeStats) state[1]);
        return null;
    }
}
