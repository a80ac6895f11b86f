/*
 * Wraps the success step that success hands to AsyncBackupAspect: run takes the completion from
 * args[0] and the destination path from state[1], calls success_aroundBody2 and returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;

public class ZbsEncryptedVolumeCloner$3$AjcClosure3 extends AroundClosure { 
  public ZbsEncryptedVolumeCloner$3$AjcClosure3(Object[] args) { 
    super(args); 
  }
  public Object run(Object[] args) { 
    ZbsEncryptedVolumeCloner$3.success_aroundBody2((ZbsEncryptedVolumeCloner$3) args[0], (String) state[1]); 
    return null; 
  } 
}
