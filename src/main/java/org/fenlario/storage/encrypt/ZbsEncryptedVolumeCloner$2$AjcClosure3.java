/*
 * Wraps the success step that success hands to AsyncBackupAspect: run takes the completion from
 * args[0] and the Long size from state[1], calls success_aroundBody2 and returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;

public class ZbsEncryptedVolumeCloner$2$AjcClosure3 extends AroundClosure { 
  public ZbsEncryptedVolumeCloner$2$AjcClosure3(Object[] args) { 
    super(args); 
  }
  public Object run(Object[] args) { 
    ZbsEncryptedVolumeCloner$2.success_aroundBody2((ZbsEncryptedVolumeCloner$2) args[0], (Long) state[1]); 
    return null; 
  } 
}
