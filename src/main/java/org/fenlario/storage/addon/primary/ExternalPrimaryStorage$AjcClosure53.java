/*
 * Lets around advice proceed into handle_aroundBody52, the DeleteVolumeBitsOnPrimaryStorageMsg
 * handler, with the instance, message and join point stored up front.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DeleteVolumeBitsOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure53 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure53(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // A wrong object in slot 1 fails the message cast before the handler starts.
    ExternalPrimaryStorage.handle_aroundBody52(
        (ExternalPrimaryStorage) state[0], (DeleteVolumeBitsOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
