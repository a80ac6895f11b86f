/*
 * Around-advice closure through which an aspect proceeds into ZbsEncryptedVolumeCloner$6's
 * success_aroundBody0.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.VolumeStats;

public class ZbsEncryptedVolumeCloner$6$AjcClosure1 extends AroundClosure {
    public ZbsEncryptedVolumeCloner$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The target comes from run's own arguments, and the VolumeStats comes from the closure's
        // captured state at index 1.
        ZbsEncryptedVolumeCloner$6.success_aroundBody0((ZbsEncryptedVolumeCloner$6) args[0], (VolumeStats) state[1]);
        return null;
    }
}
