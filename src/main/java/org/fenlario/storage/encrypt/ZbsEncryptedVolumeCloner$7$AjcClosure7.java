/*
 * Around-closure that takes a $7 completion and its error code and runs
 * ZbsEncryptedVolumeCloner$7.fail_aroundBody6, the outer layer of the failure path.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class ZbsEncryptedVolumeCloner$7$AjcClosure7 extends AroundClosure {

  public ZbsEncryptedVolumeCloner$7$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ZbsEncryptedVolumeCloner$7 ajc$this = (ZbsEncryptedVolumeCloner$7) args[0];
    // Slot 1 of the captured state holds the code passed to fail.
    ErrorCode code = (ErrorCode) state[1];
    ZbsEncryptedVolumeCloner$7.fail_aroundBody6(ajc$this, code);
    return null;
  }
}
