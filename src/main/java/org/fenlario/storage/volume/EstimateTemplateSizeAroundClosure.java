/*
 * Holds an estimateTemplateSize call for AspectJ around advice: run reads the volume, a
 * ReturnValueCompletion and the join point from state and calls
 * estimateTemplateSize_aroundBody118.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class EstimateTemplateSizeAroundClosure extends AroundClosure {
    public EstimateTemplateSizeAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        VolumeBase.estimateTemplateSize_aroundBody118((VolumeBase) state[0], (ReturnValueCompletion) state[1], (JoinPoint) state[2]);
        return null;
    }
}
