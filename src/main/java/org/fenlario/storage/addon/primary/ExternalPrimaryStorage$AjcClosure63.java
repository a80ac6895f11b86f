/*
 * Defers the DeleteIsoFromPrimaryStorageMsg handler behind around advice; run forwards the stored
 * instance, message and join point to handle_aroundBody62.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DeleteIsoFromPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure63 extends AroundClosure {
  /**
   * The superclass keeps args as the state array, which must be ordered target, message, join
   * point.
   */
  public ExternalPrimaryStorage$AjcClosure63(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody62(
        (ExternalPrimaryStorage) state[0], (DeleteIsoFromPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
