/*
 * Lets around advice proceed into the DownloadIsoToPrimaryStorageMsg handler, handle_aroundBody60,
 * using the instance, message and join point kept at construction.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DownloadIsoToPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure61 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure61(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Reads only the captured state; the args passed to run play no part in the call.
    ExternalPrimaryStorage.handle_aroundBody60(
        (ExternalPrimaryStorage) state[0], (DownloadIsoToPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
