/*
 * Closure whose run casts state slots zero to two to the manager, an APIGetPrimaryStorageTypesMsg
 * and the join point, passes them to handle_aroundBody6, and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIGetPrimaryStorageTypesMsg;

public class PrimaryStorageManagerImpl$AjcClosure7 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure7(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody6((PrimaryStorageManagerImpl) state[0],
				(APIGetPrimaryStorageTypesMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
