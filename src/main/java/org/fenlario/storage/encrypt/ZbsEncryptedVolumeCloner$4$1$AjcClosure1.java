/*
 * Wraps the innermost success step: run takes the completion from args[0] and the VolumeStats from
 * state[1], calls ZbsEncryptedVolumeCloner$4$1.success_aroundBody0 and returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class ZbsEncryptedVolumeCloner$4$1$AjcClosure1 extends AroundClosure { 
  public ZbsEncryptedVolumeCloner$4$1$AjcClosure1(Object[] args) { 
    super(args); 
  }
  public Object run(Object[] args) { 
    ZbsEncryptedVolumeCloner$4$1.success_aroundBody0((ZbsEncryptedVolumeCloner$4$1) args[0], (VolumeStats) state[1]); 
    return null; 
  } 
}
