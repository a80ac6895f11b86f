/*
 * Defers the DeleteVolumeChainOnPrimaryStorageMsg handler until around advice proceeds; run then
 * calls handle_aroundBody50 with the three stored slots.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DeleteVolumeChainOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure51 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure51(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody50(
        (ExternalPrimaryStorage) state[0], (DeleteVolumeChainOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    // The body's outcome is not returned through here; run yields null whenever the call completes
    // without throwing.
    return null;
  }
}
