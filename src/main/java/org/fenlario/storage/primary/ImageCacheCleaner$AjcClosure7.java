package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageCacheCleaner$AjcClosure7 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure7(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // The boolean result is boxed because run must return an Object. The target comes from args,
      // not from state.
      return Conversions.booleanObject(ImageCacheCleaner.volumeFindMissingImageUuid_aroundBody6((ImageCacheCleaner)args[0], (String)state[1]));
   }
}
