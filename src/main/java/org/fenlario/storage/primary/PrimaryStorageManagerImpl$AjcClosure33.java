package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.ReleasePrimaryStorageSpaceMsg;

// Referenced classes of package org.fenlario.storage.primary:
//            PrimaryStorageManagerImpl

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
		Object closureState[] = state;
		PrimaryStorageManagerImpl.releasePrimaryStorageSpaceMsg_aroundBody32((PrimaryStorageManagerImpl) closureState[0],
				(ReleasePrimaryStorageSpaceMsg) closureState[1], (NoErrorCompletion) closureState[2], (JoinPoint) closureState[3]);
		return null;
	}
}
