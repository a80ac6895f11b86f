/*
 * Lets around advice proceed into handle_aroundBody6, the UpdatePrimaryStorageHostStatusMsg
 * handler, with the instance, message and join point stored up front.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.UpdatePrimaryStorageHostStatusMsg;

public class ExternalPrimaryStorage$AjcClosure7 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Uses the state captured at construction, so each closure replays exactly one intercepted
    // call.
    ExternalPrimaryStorage.handle_aroundBody6(
        (ExternalPrimaryStorage) state[0], (UpdatePrimaryStorageHostStatusMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
