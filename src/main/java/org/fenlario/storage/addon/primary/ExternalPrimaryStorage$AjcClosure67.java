/*
 * Defers the SyncVolumeSizeOnPrimaryStorageMsg handler; when the advice proceeds, run calls
 * handle_aroundBody66 with the three stored slots.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.SyncVolumeSizeOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure67 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure67(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody66(
        (ExternalPrimaryStorage) state[0], (SyncVolumeSizeOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    // Nothing from the body travels back through this closure; run gives null after the call.
    return null;
  }
}
