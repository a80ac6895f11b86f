/*
 * Lets around advice proceed into the DeleteSnapshotOnPrimaryStorageMsg handler,
 * handle_aroundBody76, using the three slots kept at construction.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DeleteSnapshotOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure77 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure77(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody76(
        (ExternalPrimaryStorage) state[0], (DeleteSnapshotOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    // The body's result is discarded, so proceeding through this closure gives null.
    return null;
  }
}
