/*
 * Carries one capacity-sync call through AsyncSafeAspect's around advice and, when the advice
 * proceeds, runs the message-sending body of ImageCacheCleaner$9.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;

public class ImageCacheCleaner$9$AjcClosure1 extends AroundClosure {
   public ImageCacheCleaner$9$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      // The state order must match the array built in syncCapacity: flow, trigger, uuid,
      // completion and join point.
      ImageCacheCleaner$9.lambda$0_aroundBody0((ImageCacheCleaner$9)state[0], (FlowTrigger)state[1], (String)state[2], (WhileCompletion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
