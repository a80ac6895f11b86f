/*
 * Around-closure that takes a $8 completion and the host's LUKS reply and runs
 * ZbsEncryptedVolumeCloner$8.success_aroundBody2, the outer layer of the success path.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;

public class ZbsEncryptedVolumeCloner$8$AjcClosure3 extends AroundClosure {

  public ZbsEncryptedVolumeCloner$8$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ZbsEncryptedVolumeCloner$8 ajc$this = (ZbsEncryptedVolumeCloner$8) args[0];
    // Slot 1 of the captured state holds the reply passed to success.
    ZbsVolumeEncryptionCommands.KVMHostLuksRsp returnValue = (ZbsVolumeEncryptionCommands.KVMHostLuksRsp) state[1];
    ZbsEncryptedVolumeCloner$8.success_aroundBody2(ajc$this, returnValue);
    return null;
  }
}
