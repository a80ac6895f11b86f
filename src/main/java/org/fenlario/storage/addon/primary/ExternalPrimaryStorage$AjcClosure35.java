/*
 * Lets around advice proceed into the DownloadDataVolumeToPrimaryStorageMsg handler,
 * handle_aroundBody34, with the instance, message and join point captured at construction.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DownloadDataVolumeToPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure35 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure35(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody34(
        (ExternalPrimaryStorage) state[0], (DownloadDataVolumeToPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    // The body call's result is discarded, so proceeding through this closure gives null back to
    // the advice.
    return null;
  }
}
