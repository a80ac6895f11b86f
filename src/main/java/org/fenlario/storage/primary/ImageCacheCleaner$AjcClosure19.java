/*
 * Closure for a per-item lambda that takes a primary storage, an outer completion, a string, a
 * backup-storage extension point and a While completion; run forwards all of them from captured
 * state to lambda$1_aroundBody18.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.storage.backup.BackupStoragePrimaryStorageExtensionPoint;
import org.fenlario.header.storage.primary.PrimaryStorageVO;

public class ImageCacheCleaner$AjcClosure19 extends AroundClosure {
   public ImageCacheCleaner$AjcClosure19(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      ImageCacheCleaner.lambda$1_aroundBody18((ImageCacheCleaner)state[0], (PrimaryStorageVO)state[1], (NoErrorCompletion)state[2], (String)state[3], (BackupStoragePrimaryStorageExtensionPoint)state[4], (WhileCompletion)state[5], (JoinPoint)state[6]);
      return null;
   }
}
