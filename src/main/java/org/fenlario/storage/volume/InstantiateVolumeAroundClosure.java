/*
 * Holds an instantiate-volume call for AspectJ around advice: run reads the volume, the
 * InstantiateVolumeMsg, a NoErrorCompletion and the join point from state in that order and calls
 * VolumeBase.access$5_aroundBody128.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.InstantiateVolumeMsg;

public class InstantiateVolumeAroundClosure extends AroundClosure {
    public InstantiateVolumeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.access$5_aroundBody128((VolumeBase) state[0], (InstantiateVolumeMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
