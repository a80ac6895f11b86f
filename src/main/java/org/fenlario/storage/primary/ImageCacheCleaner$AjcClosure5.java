/*
 * Replays a captured doCleanup call, with its target, string, boxed flag, completion and join
 * point, into doCleanup_aroundBody4 when the around advice proceeds.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.NoErrorCompletion;

public class ImageCacheCleaner$AjcClosure5 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure5(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      ImageCacheCleaner.doCleanup_aroundBody4((ImageCacheCleaner)state[0], (String)state[1], Conversions.booleanValue(state[2]), (NoErrorCompletion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
