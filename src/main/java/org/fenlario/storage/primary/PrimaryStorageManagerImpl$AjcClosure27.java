/*
 * Closure whose run casts state slots zero to three to the manager, an
 * AllocatePrimaryStorageSpaceMsg, a NoErrorCompletion and the join point. It hands them to
 * allocatePrimaryStoreSpace_aroundBody26 and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageSpaceMsg;

public class PrimaryStorageManagerImpl$AjcClosure27 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure27(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.allocatePrimaryStoreSpace_aroundBody26((PrimaryStorageManagerImpl) state[0],
				(AllocatePrimaryStorageSpaceMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
