/*
 * Closure whose run casts state slots zero to three to the manager, a
 * ReleasePrimaryStorageSpaceMsg, a NoErrorCompletion and the join point. It hands them to
 * releasePrimaryStorageSpaceMsg_aroundBody30 and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.ReleasePrimaryStorageSpaceMsg;

public class PrimaryStorageManagerImpl$AjcClosure31 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure31(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.releasePrimaryStorageSpaceMsg_aroundBody30((PrimaryStorageManagerImpl) state[0],
				(ReleasePrimaryStorageSpaceMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
