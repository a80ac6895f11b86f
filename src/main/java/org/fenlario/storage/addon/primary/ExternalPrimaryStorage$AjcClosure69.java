package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure69 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure69(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // The message type here lives in org.fenlario.storage.primary, not the header package, so the
    // slot 1 cast depends on that import.
    ExternalPrimaryStorage.handle_aroundBody68(
        (ExternalPrimaryStorage) state[0], (EstimateVolumeTemplateSizeOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
