/*
 * Closure whose run casts state slots zero to two to the manager, an
 * APIGetPrimaryStorageAllocatorStrategiesMsg and the join point, passes them to
 * handle_aroundBody4, and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIGetPrimaryStorageAllocatorStrategiesMsg;

public class PrimaryStorageManagerImpl$AjcClosure5 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure5(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody4((PrimaryStorageManagerImpl) state[0],
				(APIGetPrimaryStorageAllocatorStrategiesMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
