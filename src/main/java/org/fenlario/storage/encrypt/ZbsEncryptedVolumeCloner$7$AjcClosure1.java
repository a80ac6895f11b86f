/*
 * Around-closure that takes a $7 completion and its VolumeStats and runs
 * ZbsEncryptedVolumeCloner$7.success_aroundBody0, the innermost step of the success path.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class ZbsEncryptedVolumeCloner$7$AjcClosure1 extends AroundClosure {

  public ZbsEncryptedVolumeCloner$7$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ZbsEncryptedVolumeCloner$7 ajc$this = (ZbsEncryptedVolumeCloner$7) args[0];
    // The completion comes from the run arguments, the stats from the state array captured at
    // construction.
    VolumeStats stats = (VolumeStats) state[1];
    ZbsEncryptedVolumeCloner$7.success_aroundBody0(ajc$this, stats);
    return null;
  }
}
