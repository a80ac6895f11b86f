/*
 * Wraps the outer success step: run takes the completion from args[0] and the VolumeStats from
 * state[1], calls ZbsEncryptedVolumeCloner$4$1.success_aroundBody2 and returns null.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class ZbsEncryptedVolumeCloner$4$1$AjcClosure3 extends AroundClosure { 
  public ZbsEncryptedVolumeCloner$4$1$AjcClosure3(Object[] args) { 
    super(args); 
  }
  public Object run(Object[] args) { 
    ZbsEncryptedVolumeCloner$4$1.success_aroundBody2((ZbsEncryptedVolumeCloner$4$1) args[0], (VolumeStats) state[1]); 
    return null; 
  } 
}
