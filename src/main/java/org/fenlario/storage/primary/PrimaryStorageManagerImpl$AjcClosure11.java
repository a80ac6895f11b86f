/*
 * Closure whose run casts state slots zero to two to the manager, an
 * APIDiscoverStrangePrimaryStorageMsg and the join point, passes them to handle_aroundBody10, and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIDiscoverStrangePrimaryStorageMsg;

public class PrimaryStorageManagerImpl$AjcClosure11 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure11(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody10((PrimaryStorageManagerImpl) state[0],
				(APIDiscoverStrangePrimaryStorageMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
