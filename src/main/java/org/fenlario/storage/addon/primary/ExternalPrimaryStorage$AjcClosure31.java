/*
 * Defers the CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg handler so around advice can
 * proceed into it later by calling run.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure31 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure31(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Reads the array that AroundClosure kept at construction, not run's own argument: slot 0 is
    // the target, slot 1 the message and slot 2 the join point.
    ExternalPrimaryStorage.handle_aroundBody30(
        (ExternalPrimaryStorage) state[0], (CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
