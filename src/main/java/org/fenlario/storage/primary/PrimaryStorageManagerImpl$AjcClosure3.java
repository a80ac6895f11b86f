/*
 * Closure whose run casts state slots zero to two to the manager, an
 * APIGetPrimaryStorageCapacityMsg and the join point, passes them to handle_aroundBody2, and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIGetPrimaryStorageCapacityMsg;

public class PrimaryStorageManagerImpl$AjcClosure3 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure3(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody2((PrimaryStorageManagerImpl) state[0],
				(APIGetPrimaryStorageCapacityMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
