/*
 * Holds the arguments of an attach-data-volume-to-host call so AspectJ around advice can resume
 * it: run reads the volume, the message and the join point from state and calls
 * VolumeBase.handle_aroundBody122.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APIAttachDataVolumeToHostMsg;

public class AttachDataVolumeToHostAroundClosure extends AroundClosure {
    public AttachDataVolumeToHostAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody122((VolumeBase) state[0], (APIAttachDataVolumeToHostMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
