/*
 * Around-advice closure through which an aspect proceeds into ZbsEncryptedVolumeCloner$6's
 * fail_aroundBody4.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class ZbsEncryptedVolumeCloner$6$AjcClosure5 extends AroundClosure {
    public ZbsEncryptedVolumeCloner$6$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The target comes from run's own arguments, and the ErrorCode comes from the closure's
        // captured state at index 1.
        ZbsEncryptedVolumeCloner$6.fail_aroundBody4((ZbsEncryptedVolumeCloner$6) args[0], (ErrorCode) state[1]);
        return null;
    }
}
