/*
 * Closure for a per-item lambda over shadow image cache records; run unpacks the captured target,
 * flag, shadow record and While completion and calls lambda$0_aroundBody16.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.storage.primary.ImageCacheShadowVO;

public class ImageCacheCleaner$AjcClosure17 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure17(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // state[1] holds a boxed Boolean, which is unboxed here.
      ImageCacheCleaner.lambda$0_aroundBody16((ImageCacheCleaner)state[0], Conversions.booleanValue(state[1]), (ImageCacheShadowVO)state[2], (WhileCompletion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
