/*
 * Lets AspectJ around advice run the capacity update later through an AroundClosure.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PrimaryStorageBase$AjcClosure9 extends AroundClosure {
    public PrimaryStorageBase$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Conversions.longValue turns the Object slots of the state array back into the two
        // primitive long arguments.
        PrimaryStorageBase.updateCapacity_aroundBody8((PrimaryStorageBase)args[0],Conversions.longValue(state[1]),Conversions.longValue(state[2]));
        return null;
    }
}
