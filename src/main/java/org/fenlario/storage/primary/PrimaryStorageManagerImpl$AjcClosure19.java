/*
 * Closure whose run casts state slots zero to two to the manager, a
 * DecreasePrimaryStorageCapacityMsg and the join point, passes them to handle_aroundBody18, and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DecreasePrimaryStorageCapacityMsg;

public class PrimaryStorageManagerImpl$AjcClosure19 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure19(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody18((PrimaryStorageManagerImpl) state[0],
				(DecreasePrimaryStorageCapacityMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
