/*
 * Returns the result of createShadowImageCacheVOsForNewDeletedAndOld_aroundBody10 unchanged,
 * taking the target from run's args and the string from captured state.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;

public class ImageCacheCleaner$AjcClosure11 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure11(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      return ImageCacheCleaner.createShadowImageCacheVOsForNewDeletedAndOld_aroundBody10((ImageCacheCleaner)args[0], (String)state[1]);
   }
}
