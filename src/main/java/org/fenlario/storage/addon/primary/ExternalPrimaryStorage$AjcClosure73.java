/*
 * Wraps the MergeVolumeSnapshotOnPrimaryStorageMsg handler so around advice can proceed into
 * handle_aroundBody72 with the arguments captured at construction.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.MergeVolumeSnapshotOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure73 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure73(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Slot 2 carries the join point so the body still sees the intercepted call; run's own args
    // are ignored.
    ExternalPrimaryStorage.handle_aroundBody72(
        (ExternalPrimaryStorage) state[0], (MergeVolumeSnapshotOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
