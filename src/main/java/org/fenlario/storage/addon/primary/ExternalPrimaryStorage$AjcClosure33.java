/*
 * Wraps the CreateTemplateFromVolumeOnPrimaryStorageMsg handler behind around advice; calling run
 * executes handle_aroundBody32 on the stored storage instance.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CreateTemplateFromVolumeOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure33 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure33(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Each cast throws ClassCastException if the state array was built in a different slot order,
    // so the builder and this closure must agree.
    ExternalPrimaryStorage.handle_aroundBody32(
        (ExternalPrimaryStorage) state[0], (CreateTemplateFromVolumeOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
