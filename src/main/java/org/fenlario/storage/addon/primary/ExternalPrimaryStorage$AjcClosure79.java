/*
 * Defers the RevertVolumeFromSnapshotOnPrimaryStorageMsg handler; run casts the stored instance,
 * message and join point and calls handle_aroundBody78.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.RevertVolumeFromSnapshotOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure79 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure79(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Reads only the captured state array, so changing the args passed to run does not change the
    // revert request.
    ExternalPrimaryStorage.handle_aroundBody78(
        (ExternalPrimaryStorage) state[0], (RevertVolumeFromSnapshotOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
