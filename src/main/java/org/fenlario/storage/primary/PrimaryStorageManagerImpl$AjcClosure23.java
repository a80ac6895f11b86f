/*
 * Closure whose run casts state slots zero to two to the manager, an
 * AllocatePrimaryStorageSpaceMsg and the join point, passes them to handle_aroundBody22, and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageSpaceMsg;

public class PrimaryStorageManagerImpl$AjcClosure23 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure23(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody22((PrimaryStorageManagerImpl) state[0],
				(AllocatePrimaryStorageSpaceMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
