/*
 * Packages one call to VolumeBase.access$20_aroundBody146, with the same argument types as the
 * closure for access$16_aroundBody144 but a different target body.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.volume.CreateVolumeSnapshotGroupMessage;

public class VolumeBase$AjcClosure147 extends AroundClosure {
    public VolumeBase$AjcClosure147(Object[] args) {
        super(args);
    }

    /**
     * Run ignores args and reads four state slots. Any outcome goes through the raw
     * ReturnValueCompletion in slot 2, since run returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.access$20_aroundBody146(
            (VolumeBase) state[0],
            (CreateVolumeSnapshotGroupMessage) state[1],
            (ReturnValueCompletion) state[2],
            (JoinPoint) state[3]);
        return null;
    }
}
