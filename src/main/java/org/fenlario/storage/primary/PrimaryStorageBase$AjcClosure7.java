/*
 * Lets AspectJ around advice run the zone backup-storage check through an AroundClosure, which
 * passes on a storage object and a String.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;

public class PrimaryStorageBase$AjcClosure7 extends AroundClosure {
    public PrimaryStorageBase$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        PrimaryStorageBase.checkIfBackupStorageAttachedToMyZone_aroundBody6((PrimaryStorageBase)args[0],(String)state[1]);
        // Returns null because the wrapped check yields no value.
        return null;
    }
}
