/*
 * Defers getParentChain with a string, a list and a completion; run unpacks the five-slot state
 * into getParentChain_aroundBody48 when the advice proceeds.
 */
package org.fenlario.storage.addon.primary;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class ExternalPrimaryStorage$AjcClosure49 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure49(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Slot 2 is cast to a raw List, so its element type goes unchecked here and a mismatch
    // surfaces only inside the body.
    ExternalPrimaryStorage.getParentChain_aroundBody48(
        (ExternalPrimaryStorage) state[0], (String) state[1],
        (List) state[2], (ReturnValueCompletion) state[3],
        (JoinPoint) state[4]);
    return null;
  }
}
