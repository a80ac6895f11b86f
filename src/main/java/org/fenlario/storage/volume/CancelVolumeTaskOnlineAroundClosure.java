/*
 * Carries an online volume-task cancel through AspectJ around advice: run reads volume, two
 * strings, a Completion and the join point from state in that order and calls
 * cancelVolumeTaskOnline_aroundBody114.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class CancelVolumeTaskOnlineAroundClosure extends AroundClosure {
    public CancelVolumeTaskOnlineAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.cancelVolumeTaskOnline_aroundBody114((VolumeBase) state[0], (String) state[1], (String) state[2], (Completion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
