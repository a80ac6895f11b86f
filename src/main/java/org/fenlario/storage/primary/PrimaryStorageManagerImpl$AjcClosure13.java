/*
 * Closure whose run casts state slots zero to two to the manager, an APIAddPrimaryStorageMsg and
 * the join point, passes them to handle_aroundBody12, and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIAddPrimaryStorageMsg;

public class PrimaryStorageManagerImpl$AjcClosure13 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure13(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody12((PrimaryStorageManagerImpl) state[0],
				(APIAddPrimaryStorageMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
