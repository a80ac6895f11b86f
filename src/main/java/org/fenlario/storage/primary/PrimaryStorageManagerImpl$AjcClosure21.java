/*
 * Closure whose run casts state slots zero to two to the manager, an AllocatePrimaryStorageMsg and
 * the join point, passes them to handle_aroundBody20, and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageMsg;

public class PrimaryStorageManagerImpl$AjcClosure21 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure21(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody20((PrimaryStorageManagerImpl) state[0],
				(AllocatePrimaryStorageMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
