/*
 * Lets AspectJ around advice run the image-cache creation body by replaying the call captured in
 * its state array when the advice proceeds.
 */
package org.fenlario.storage.snapshot;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.snapshot.CreateImageCacheFromVolumeSnapshotMsg;

public class CreateImageCacheClosure extends AroundClosure {
    public CreateImageCacheClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        // The state entries must be, in order, the tree base, the create message, the completion
        // and the join point, or a cast throws ClassCastException; args is ignored.
        VolumeSnapshotTreeBase.access$15_aroundBody66((VolumeSnapshotTreeBase) state[0], (CreateImageCacheFromVolumeSnapshotMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
