/*
 * Closure whose run casts state slots zero to three to the manager, an
 * AllocatePrimaryStorageSpaceMsg, a NoErrorCompletion and the join point. It hands them to
 * access$5_aroundBody38 and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageSpaceMsg;

public class PrimaryStorageManagerImpl$AjcClosure39 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure39(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.access$5_aroundBody38((PrimaryStorageManagerImpl) state[0],
				(AllocatePrimaryStorageSpaceMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
