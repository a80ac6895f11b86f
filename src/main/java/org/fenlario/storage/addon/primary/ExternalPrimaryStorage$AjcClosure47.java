/*
 * Defers the GetVolumeBackingChainFromPrimaryStorageMsg handler; run casts the three stored slots
 * and calls handle_aroundBody46 with them.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.GetVolumeBackingChainFromPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure47 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure47(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // The join point in slot 2 is passed on so the body can still see the intercepted call.
    ExternalPrimaryStorage.handle_aroundBody46(
        (ExternalPrimaryStorage) state[0], (GetVolumeBackingChainFromPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
