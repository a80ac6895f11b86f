/*
 * Lets around advice resume PrimaryStorageBase's updateCapacity body with two long values kept in
 * this closure.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PrimaryStorageBase$AjcClosure41 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure41(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The target comes from run's args. State slots 1 and 2 hold boxed values, which
        // Conversions.longValue turns into primitive longs. No join point is passed.
        PrimaryStorageBase.updateCapacity_aroundBody40((PrimaryStorageBase)args[0], Conversions.longValue(state[1]), Conversions.longValue(state[2]));
        return null;
    }
}
