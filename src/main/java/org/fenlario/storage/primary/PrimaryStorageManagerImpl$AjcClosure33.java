package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.ReleasePrimaryStorageSpaceMsg;

public class PrimaryStorageManagerImpl$AjcClosure33 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure33(Object args[])
	{
		super(args);
	}

	/**
	 * Proceeds into the second release-space body. State slots zero to three hold the manager,
	 * message, completion and join point, and null is returned for void.
	 */
	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.releasePrimaryStorageSpaceMsg_aroundBody32((PrimaryStorageManagerImpl) state[0],
				(ReleasePrimaryStorageSpaceMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
		return null;
	}
}
