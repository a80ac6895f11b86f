/*
 * Resumes VolumeBase.doCreateDataVolumeTemplateFromDataVolumeMsg_aroundBody30, passing the
 * data-volume template message and a NoErrorCompletion taken from the state array.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.CreateDataVolumeTemplateFromDataVolumeMsg;

public class VolumeBase$AjcClosure31 extends AroundClosure {
    public VolumeBase$AjcClosure31(Object[] args) {
        super(args);
    }

    /**
     * The array built for this closure must keep the order target, message, NoErrorCompletion,
     * JoinPoint, because the casts are positional.
     */
    public Object run(Object[] args) {
        VolumeBase.doCreateDataVolumeTemplateFromDataVolumeMsg_aroundBody30(
            (VolumeBase) state[0],
            (CreateDataVolumeTemplateFromDataVolumeMsg) state[1],
            (NoErrorCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
