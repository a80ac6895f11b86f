/*
 * Closure whose run casts state slots zero to two to the manager, an
 * IncreasePrimaryStorageCapacityMsg and the join point, passes them to handle_aroundBody16, and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.IncreasePrimaryStorageCapacityMsg;

public class PrimaryStorageManagerImpl$AjcClosure17 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure17(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody16((PrimaryStorageManagerImpl) state[0],
				(IncreasePrimaryStorageCapacityMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
