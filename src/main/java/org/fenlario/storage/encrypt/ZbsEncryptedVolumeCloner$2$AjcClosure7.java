/*
 * Wraps the failure step that fail hands to AsyncBackupAspect: run takes the completion from
 * args[0] and the ErrorCode from state[1], calls fail_aroundBody6 and returns null to the advice.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class ZbsEncryptedVolumeCloner$2$AjcClosure7 extends AroundClosure { 
  public ZbsEncryptedVolumeCloner$2$AjcClosure7(Object[] args) { 
    super(args); 
  }
  public Object run(Object[] args) { 
    ZbsEncryptedVolumeCloner$2.fail_aroundBody6((ZbsEncryptedVolumeCloner$2) args[0], (ErrorCode) state[1]); 
    return null; 
  } 
}
