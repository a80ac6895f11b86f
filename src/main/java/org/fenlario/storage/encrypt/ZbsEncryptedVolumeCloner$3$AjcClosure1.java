/*
 * Wraps the innermost success step for CompletionSingleCallAspect: run takes the completion from
 * args[0] and the destination path from state[1], calls success_aroundBody0 and returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;

public class ZbsEncryptedVolumeCloner$3$AjcClosure1 extends AroundClosure { 
  public ZbsEncryptedVolumeCloner$3$AjcClosure1(Object[] args) { 
    super(args); 
  }
  public Object run(Object[] args) { 
    ZbsEncryptedVolumeCloner$3.success_aroundBody0((ZbsEncryptedVolumeCloner$3) args[0], (String) state[1]); 
    return null; 
  } 
}
