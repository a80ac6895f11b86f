/*
 * Holds a create-data-volume-template call for AspectJ around advice: run reads the volume, the
 * CreateDataVolumeTemplateFromDataVolumeMsg, a NoErrorCompletion and the join point from state,
 * and calls VolumeBase.access$11_aroundBody136.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.volume.CreateDataVolumeTemplateFromDataVolumeMsg;

public class CreateDataVolumeTemplateAroundClosure extends AroundClosure {
    public CreateDataVolumeTemplateAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.access$11_aroundBody136((VolumeBase) state[0], (CreateDataVolumeTemplateFromDataVolumeMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
