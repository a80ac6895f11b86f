/*
 * Around-advice closure for volume cache cleanup; the constructor's array becomes its state, and
 * run ignores its argument and replays that state into cleanUpVolumeCache_aroundBody0.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.NoErrorCompletion;

public class ImageCacheCleaner$AjcClosure1 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // The boxed flag in state[2] is unboxed back to a boolean here.
      ImageCacheCleaner.cleanUpVolumeCache_aroundBody0((ImageCacheCleaner)state[0], (String)state[1], Conversions.booleanValue(state[2]), (NoErrorCompletion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
