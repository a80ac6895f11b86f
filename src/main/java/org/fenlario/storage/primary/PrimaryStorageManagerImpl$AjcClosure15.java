/*
 * Closure whose run casts state slots zero to two to the manager, a
 * RecalculatePrimaryStorageCapacityMsg and the join point, passes them to handle_aroundBody14, and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.RecalculatePrimaryStorageCapacityMsg;

public class PrimaryStorageManagerImpl$AjcClosure15 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure15(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody14((PrimaryStorageManagerImpl) state[0],
				(RecalculatePrimaryStorageCapacityMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
