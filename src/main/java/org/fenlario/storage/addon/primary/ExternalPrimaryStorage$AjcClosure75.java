/*
 * Defers the FlattenVolumeOnPrimaryStorageMsg handler behind around advice; calling run passes the
 * stored instance, message and join point to handle_aroundBody74.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.FlattenVolumeOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure75 extends AroundClosure {
  /**
   * The superclass keeps args as state, and its slot order must match the casts in run.
   */
  public ExternalPrimaryStorage$AjcClosure75(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody74(
        (ExternalPrimaryStorage) state[0], (FlattenVolumeOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
