/*
 * Defers doDownloadImageCache: run hands the stored instance, image, boolean flag, completion and
 * join point to doDownloadImageCache_aroundBody40 once the advice proceeds.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.image.ImageInventory;

public class ExternalPrimaryStorage$AjcClosure41 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure41(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Slot order must match the code that builds the state array; swapping the image and flag
    // slots would fail the cast or the unboxing at runtime.
    ExternalPrimaryStorage.doDownloadImageCache_aroundBody40(
        (ExternalPrimaryStorage) state[0], (ImageInventory) state[1],
        Conversions.booleanValue(state[2]), (ReturnValueCompletion) state[3],
        (JoinPoint) state[4]);
    return null;
  }
}
