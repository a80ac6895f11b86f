/*
 * Defers the AskInstallPathForNewSnapshotMsg handler behind around advice; run forwards the stored
 * instance, message and join point to handle_aroundBody82.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.AskInstallPathForNewSnapshotMsg;

public class ExternalPrimaryStorage$AjcClosure83 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure83(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ExternalPrimaryStorage.handle_aroundBody82(
        (ExternalPrimaryStorage) state[0], (AskInstallPathForNewSnapshotMsg)
            state[1],
        (JoinPoint) state[2]);
    // No value comes back through the closure; the advice gets null once the handler returns.
    return null;
  }
}
