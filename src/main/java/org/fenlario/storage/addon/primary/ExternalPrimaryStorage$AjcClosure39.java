/*
 * Defers the downloadImageCache variant that takes a flag; its five-slot state adds a boolean
 * between the image and the completion, and run forwards every slot.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.image.ImageInventory;

public class ExternalPrimaryStorage$AjcClosure39 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure39(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Conversions.booleanValue turns the object in slot 2 back into the primitive boolean the body
    // takes, since the state array holds only objects.
    ExternalPrimaryStorage.downloadImageCache_aroundBody38(
        (ExternalPrimaryStorage) state[0], (ImageInventory) state[1],
        Conversions.booleanValue(state[2]), (ReturnValueCompletion) state[3],
        (JoinPoint) state[4]);
    return null;
  }
}
