package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageCacheCleaner$AjcClosure7 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure7(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      // The boolean result is boxed because run must return an Object. The target comes from os,
      // not from state.
      return Conversions.booleanObject(ImageCacheCleaner.volumeFindMissingImageUuid_aroundBody6((ImageCacheCleaner)os[0], (String)state[1]));
   }
}
