/*
 * Lets around advice resume PrimaryStorageBase's checkIfBackupStorageAttachedToMyZone body,
 * passing one String.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;

public class PrimaryStorageBase$AjcClosure33 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure33(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The target comes from run's args, not from state. The String comes from state slot 1,
        // and no join point is passed.
        PrimaryStorageBase.checkIfBackupStorageAttachedToMyZone_aroundBody32((PrimaryStorageBase)args[0], (String)state[1]);
        return null;
    }
}
