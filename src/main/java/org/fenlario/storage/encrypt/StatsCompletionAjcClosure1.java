/*
 * Runs StatsCompletion.success_aroundBody0 when an around aspect proceeds. It takes the completion
 * from run's arguments and the stats from the captured state, then returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class StatsCompletionAjcClosure1 extends AroundClosure {
    public StatsCompletionAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        StatsCompletion.success_aroundBody0((StatsCompletion) args[0], (VolumeStats) state[1]);
        return null;
    }
}
