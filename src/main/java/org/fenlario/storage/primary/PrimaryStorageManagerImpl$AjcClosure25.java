/*
 * Closure whose run casts state slots zero to two to the manager, a ReleasePrimaryStorageSpaceMsg
 * and the join point, passes them to handle_aroundBody24, and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.ReleasePrimaryStorageSpaceMsg;

public class PrimaryStorageManagerImpl$AjcClosure25 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure25(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody24((PrimaryStorageManagerImpl) state[0],
				(ReleasePrimaryStorageSpaceMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
