/*
 * Wraps the innermost failure step: run takes the completion from args[0] and the ErrorCode from
 * state[1], calls ZbsEncryptedVolumeCloner$4$1.fail_aroundBody4 and returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class ZbsEncryptedVolumeCloner$4$1$AjcClosure5 extends AroundClosure { 
  public ZbsEncryptedVolumeCloner$4$1$AjcClosure5(Object[] args) { 
    super(args); 
  }
  public Object run(Object[] args) { 
    ZbsEncryptedVolumeCloner$4$1.fail_aroundBody4((ZbsEncryptedVolumeCloner$4$1) args[0], (ErrorCode) state[1]); 
    return null; 
  } 
}
