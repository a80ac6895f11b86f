/*
 * Defers downloadImageTo, which has seven slots: instance, image, CreateVolumeSpec, a string, a
 * boolean, the completion and the join point, all replayed by run.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.image.ImageInventory;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;

public class ExternalPrimaryStorage$AjcClosure43 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure43(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // Slot 3 is cast to String and slot 4 is unboxed; the args parameter of run is ignored, so
    // passing other values to run changes nothing.
    ExternalPrimaryStorage.downloadImageTo_aroundBody42(
        (ExternalPrimaryStorage) state[0], (ImageInventory) state[1],
        (CreateVolumeSpec) state[2], (String) state[3],
        Conversions.booleanValue(state[4]), (ReturnValueCompletion) state[5],
        (JoinPoint) state[6]);
    return null;
  }
}
