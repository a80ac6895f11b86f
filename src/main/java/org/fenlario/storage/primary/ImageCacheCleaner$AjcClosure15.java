/*
 * Around-advice closure that replays the captured target, string and completion into
 * access$2_aroundBody14 when the advice proceeds.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;

public class ImageCacheCleaner$AjcClosure15 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure15(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      ImageCacheCleaner.access$2_aroundBody14((ImageCacheCleaner)state[0], (String)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
      // The body returns nothing, so run hands null back to the advice.
      return null;
   }
}
