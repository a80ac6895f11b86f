/*
 * Wraps a deferred call to lambda$9_aroundBody40 in an AspectJ around closure; run passes six
 * state slots (manager, host message, reply, map entry, completion, join point) and returns null.
 */
package org.fenlario.storage.volume;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.volume.BatchSyncActiveVolumeSizeOnHostMsg;
import org.fenlario.header.volume.BatchSyncActiveVolumeSizeOnHostReply;

public class VolumeManagerImpl$AjcClosure41 extends AroundClosure {
    public VolumeManagerImpl$AjcClosure41(Object[] state) {
        super(state);
    }

    public Object run(Object[] params) {
        // The params array is unused; every argument comes from the state captured by the
        // constructor.
        VolumeManagerImpl.lambda$9_aroundBody40((VolumeManagerImpl) state[0], (BatchSyncActiveVolumeSizeOnHostMsg) state[1], (BatchSyncActiveVolumeSizeOnHostReply) state[2], (Map.Entry) state[3], (WhileCompletion) state[4], (JoinPoint) state[5]);
        return null;
    }
}
