/*
 * Defers downloadImageCache for an image and a completion until the advice proceeds; run unpacks a
 * four-slot state array into downloadImageCache_aroundBody36.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.image.ImageInventory;

public class ExternalPrimaryStorage$AjcClosure37 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure37(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Slot 1 is the image, slot 2 the completion passed through unchanged, and slot 3 the join
    // point.
    ExternalPrimaryStorage.downloadImageCache_aroundBody36(
        (ExternalPrimaryStorage) state[0], (ImageInventory) state[1],
        (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
    return null;
  }
}
