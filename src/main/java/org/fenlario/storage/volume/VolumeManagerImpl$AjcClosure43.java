/*
 * Wraps a deferred call to lambda$10_aroundBody42 in an AspectJ around closure; run passes six
 * state slots and discards any result by returning null.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.volume.APIBatchSyncVolumeSizeMsg;
import org.fenlario.header.volume.APIBatchSyncVolumeSizeReply;

public class VolumeManagerImpl$AjcClosure43 extends AroundClosure {
    public VolumeManagerImpl$AjcClosure43(Object[] state) {
        super(state);
    }

    public Object run(Object[] params) {
        // Slots hold manager, API message, reply, a String, the WhileCompletion and the join
        // point, in that order.
        VolumeManagerImpl.lambda$10_aroundBody42((VolumeManagerImpl) state[0], (APIBatchSyncVolumeSizeMsg) state[1], (APIBatchSyncVolumeSizeReply) state[2], (String) state[3], (WhileCompletion) state[4], (JoinPoint) state[5]);
        return null;
    }
}
