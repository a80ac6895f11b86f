/*
 * Packages the call VolumeBase.handle_aroundBody26 that handles a
 * CreateDataVolumeTemplateFromDataVolumeMsg, so around advice can resume it from state.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.CreateDataVolumeTemplateFromDataVolumeMsg;

public class VolumeBase$AjcClosure27 extends AroundClosure {
    public VolumeBase$AjcClosure27(Object[] args) {
        super(args);
    }

    /**
     * Slot 1 must hold that message. The body's result is dropped and run always returns null.
     */
    public Object run(Object[] args) {
        VolumeBase.handle_aroundBody26(
            (VolumeBase) state[0],
            (CreateDataVolumeTemplateFromDataVolumeMsg) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
