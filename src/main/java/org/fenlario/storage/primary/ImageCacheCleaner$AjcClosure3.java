/*
 * Around-advice closure for image cache cleanup; run ignores its argument and calls
 * cleanUpImageCache_aroundBody2 with the captured target, string, completion and join point.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;

public class ImageCacheCleaner$AjcClosure3 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure3(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      ImageCacheCleaner.cleanUpImageCache_aroundBody2((ImageCacheCleaner)state[0], (String)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
      return null;
   }
}
