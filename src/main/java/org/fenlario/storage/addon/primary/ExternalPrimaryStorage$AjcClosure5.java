/*
 * Wraps the APICleanUpImageCacheOnPrimaryStorageMsg handler so around advice can run
 * handle_aroundBody4 with the instance, message and join point stored at construction.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APICleanUpImageCacheOnPrimaryStorageMsg;

public class ExternalPrimaryStorage$AjcClosure5 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Uses the state captured when the closure was built, not run's parameter, so its arguments
    // are fixed once the closure exists.
    ExternalPrimaryStorage.handle_aroundBody4(
        (ExternalPrimaryStorage) state[0], (APICleanUpImageCacheOnPrimaryStorageMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
