/*
 * Around-closure that takes a $7 completion and its VolumeStats and runs
 * ZbsEncryptedVolumeCloner$7.success_aroundBody2, the outer layer of the success path.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class ZbsEncryptedVolumeCloner$7$AjcClosure3 extends AroundClosure {

  public ZbsEncryptedVolumeCloner$7$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ZbsEncryptedVolumeCloner$7 ajc$this = (ZbsEncryptedVolumeCloner$7) args[0];
    // Slot 1 of the captured state holds the value passed to success.
    VolumeStats returnValue = (VolumeStats) state[1];
    ZbsEncryptedVolumeCloner$7.success_aroundBody2(ajc$this, returnValue);
    return null;
  }
}
