/*
 * Defers the BatchSyncVolumeSizeOnPrimaryStorageMsg handler, whose message type comes from the
 * header volume package, and run replays it into handle_aroundBody70.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.BatchSyncVolumeSizeOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure71 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure71(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Slot 1 must hold that volume-package message type, or the cast fails.
    ExternalPrimaryStorage.handle_aroundBody70(
        (ExternalPrimaryStorage) state[0], (BatchSyncVolumeSizeOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
