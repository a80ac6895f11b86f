/*
 * Wraps a deferred call to afterDetachVolume_aroundBody34 in an AspectJ around closure; run
 * replays it from five stored state slots and returns null.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.volume.VolumeInventory;

public class VolumeManagerImpl$AjcClosure35 extends AroundClosure {
    public VolumeManagerImpl$AjcClosure35(Object[] state) {
        super(state);
    }

    public Object run(Object[] params) {
        // State order is fixed: manager, VM, volume, completion, then join point; a mismatched
        // array fails with ClassCastException.
        VolumeManagerImpl.afterDetachVolume_aroundBody34((VolumeManagerImpl) state[0], (VmInstanceInventory) state[1], (VolumeInventory) state[2], (Completion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
