/*
 * Closure whose run casts state slots zero to three to the manager, an AllocatePrimaryStorageMsg,
 * a NoErrorCompletion and the join point. It hands them to allocatePrimaryStore_aroundBody28 and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageMsg;

public class PrimaryStorageManagerImpl$AjcClosure29 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure29(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.allocatePrimaryStore_aroundBody28((PrimaryStorageManagerImpl) state[0],
				(AllocatePrimaryStorageMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
