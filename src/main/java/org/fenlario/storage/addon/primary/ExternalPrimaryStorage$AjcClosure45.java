/*
 * Lets around advice proceed into handle_aroundBody44, the GetInstallPathForDataVolumeDownloadMsg
 * handler, using the instance, message and join point stored up front.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.GetInstallPathForDataVolumeDownloadMsg;

public class ExternalPrimaryStorage$AjcClosure45 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure45(Object[] args) {
    // The superclass keeps args as the state array that run reads later, in the order target,
    // message, join point.
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody44(
        (ExternalPrimaryStorage) state[0], (GetInstallPathForDataVolumeDownloadMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
