/*
 * Wraps the ReInitRootVolumeFromTemplateOnPrimaryStorageMsg handler so around advice can proceed
 * into handle_aroundBody80 with the arguments stored at construction.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.ReInitRootVolumeFromTemplateOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure81 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure81(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Slot 0 is the target instance that the static body uses; slot 1 must be the reinit message,
    // or the cast fails.
    ExternalPrimaryStorage.handle_aroundBody80(
        (ExternalPrimaryStorage) state[0], (ReInitRootVolumeFromTemplateOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
