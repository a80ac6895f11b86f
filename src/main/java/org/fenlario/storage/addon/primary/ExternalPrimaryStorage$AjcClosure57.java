/*
 * Wraps the DeleteBitsOnPrimaryStorageMsg handler so around advice can proceed into
 * handle_aroundBody56 with the arguments captured at construction.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DeleteBitsOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure57 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure57(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Slot 0 is the storage instance, because the body is static and takes its target as its first
    // argument.
    ExternalPrimaryStorage.handle_aroundBody56(
        (ExternalPrimaryStorage) state[0], (DeleteBitsOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
