/*
 * Wraps a deferred call to lambda$5_aroundBody38 in an AspectJ around closure; run rebuilds the
 * call from the five state slots and returns null.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.volume.BatchSyncManagedActiveVolumeSizeReply;

public class VolumeManagerImpl$AjcClosure39 extends AroundClosure {
    public VolumeManagerImpl$AjcClosure39(Object[] state) {
        super(state);
    }

    public Object run(Object[] params) {
        // Slot 2 must be a String and slot 3 the WhileCompletion; other order throws
        // ClassCastException.
        VolumeManagerImpl.lambda$5_aroundBody38((VolumeManagerImpl) state[0], (BatchSyncManagedActiveVolumeSizeReply) state[1], (String) state[2], (WhileCompletion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
