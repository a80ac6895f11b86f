/*
 * Defers the DeleteVolumeOnPrimaryStorageMsg handler behind around advice; calling run passes the
 * stored instance, message and join point to handle_aroundBody54.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DeleteVolumeOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure55 extends AroundClosure {
  /**
   * The superclass stores args as state, and its three slots must stay in the order run casts
   * them.
   */
  public ExternalPrimaryStorage$AjcClosure55(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody54(
        (ExternalPrimaryStorage) state[0], (DeleteVolumeOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
