/*
 * Carries an offline volume-task cancel through AspectJ around advice: run ignores its own
 * argument, reads volume, a task string, a Completion and the join point from state, and calls
 * cancelVolumeTaskOffline_aroundBody116.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class CancelVolumeTaskOfflineAroundClosure extends AroundClosure {
    public CancelVolumeTaskOfflineAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.cancelVolumeTaskOffline_aroundBody116((VolumeBase) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
