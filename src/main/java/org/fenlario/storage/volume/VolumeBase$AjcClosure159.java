/*
 * Resumes VolumeBase.lambda$14_aroundBody158 with an AtomicReference, a VM inventory and a
 * completion read from the state array.
 */
package org.fenlario.storage.volume;

import java.util.concurrent.atomic.AtomicReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.VmInstanceInventory;

public class VolumeBase$AjcClosure159 extends AroundClosure {
    public VolumeBase$AjcClosure159(Object[] args) {
        super(args);
    }

    /**
     * The AtomicReference in slot 1 is passed as the same object, so anything the body sets in it
     * is seen by every holder of that reference.
     */
    public Object run(Object[] args) {
        VolumeBase.lambda$14_aroundBody158(
            (VolumeBase) state[0],
            (AtomicReference) state[1],
            (VmInstanceInventory) state[2],
            (ReturnValueCompletion) state[3],
            (JoinPoint) state[4]);
        return null;
    }
}
