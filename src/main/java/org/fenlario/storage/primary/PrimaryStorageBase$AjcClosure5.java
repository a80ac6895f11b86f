/*
 * Lets AspectJ around advice run the connect body later through an AroundClosure that holds the
 * storage, connect parameter, completion and join point in its state array.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class PrimaryStorageBase$AjcClosure5 extends AroundClosure {
    public PrimaryStorageBase$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state slots must be in this order, or a cast fails with ClassCastException.
        PrimaryStorageBase.doConnect_aroundBody4((PrimaryStorageBase)state[0],(PrimaryStorageBase.ConnectParam)state[1],(Completion)state[2],(JoinPoint)state[3]);
        return null;
    }
}
