/*
 * Holds a List, an InstallPathRecycleInventory and a WhileCompletion so that around advice can
 * continue into PrimaryStorageBase's lambda$3 body.
 */
package org.fenlario.storage.primary;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.trash.InstallPathRecycleInventory;

public class PrimaryStorageBase$AjcClosure121 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure121(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The List is cast without an element type, so its contents are not checked here. The join
        // point is in slot 4. run returns null.
        PrimaryStorageBase.lambda$3_aroundBody120((PrimaryStorageBase)state[0], (List)state[1], (InstallPathRecycleInventory)state[2], (WhileCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
