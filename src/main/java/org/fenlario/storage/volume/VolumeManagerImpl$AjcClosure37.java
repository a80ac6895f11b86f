/*
 * Wraps a deferred call to lambda$1_aroundBody36 in an AspectJ around closure; run replays it from
 * five stored state slots, ignoring its params argument.
 */
package org.fenlario.storage.volume;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.volume.GetVolumeTaskReply;

public class VolumeManagerImpl$AjcClosure37 extends AroundClosure {
    public VolumeManagerImpl$AjcClosure37(Object[] state) {
        super(state);
    }

    public Object run(Object[] params) {
        // The map entry is cast raw, so its key and value types are not checked here.
        VolumeManagerImpl.lambda$1_aroundBody36((VolumeManagerImpl) state[0], (GetVolumeTaskReply) state[1], (Map.Entry) state[2], (WhileCompletion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
