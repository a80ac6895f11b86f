/*
 * Resumes VolumeBase.access$21_aroundBody148 for around advice, passing a VM inventory and a
 * completion taken from the stored state array.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;

public class VolumeBase$AjcClosure149 extends AroundClosure {
    public VolumeBase$AjcClosure149(Object[] args) {
        super(args);
    }

    /**
     * Slot 1 must hold a VmInstanceInventory and slot 2 a Completion. A mismatched array fails
     * with ClassCastException before the body runs.
     */
    public Object run(Object[] args) {
        VolumeBase.access$21_aroundBody148(
            (VolumeBase) state[0],
            (VmInstanceInventory) state[1],
            (Completion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
