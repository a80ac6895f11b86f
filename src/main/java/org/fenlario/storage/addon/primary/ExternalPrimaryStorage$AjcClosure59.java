/*
 * Defers the DeleteImageCacheOnPrimaryStorageMsg handler; run casts the three stored slots and
 * calls handle_aroundBody58 with them when the advice proceeds.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DeleteImageCacheOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure59 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure59(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody58(
        (ExternalPrimaryStorage) state[0], (DeleteImageCacheOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    // Any return value from the body is dropped, so the advice sees null from proceeding.
    return null;
  }
}
