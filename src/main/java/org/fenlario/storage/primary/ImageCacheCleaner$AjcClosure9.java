/*
 * Returns the result of getStaleImageCacheIds_aroundBody8, taking the target from run's args and
 * the string from captured state.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;

public class ImageCacheCleaner$AjcClosure9 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure9(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      return ImageCacheCleaner.getStaleImageCacheIds_aroundBody8((ImageCacheCleaner)args[0], (String)state[1]);
   }
}
