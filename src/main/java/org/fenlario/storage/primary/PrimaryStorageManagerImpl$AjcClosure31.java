package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.ReleasePrimaryStorageSpaceMsg;

// Referenced classes of package org.fenlario.storage.primary:
//            PrimaryStorageManagerImpl

public class PrimaryStorageManagerImpl$AjcClosure31 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure31(Object args[])
	{
		super(args);
	}

	/**
	 * Proceeds into the release-space body. The state order is manager, message, completion, join
	 * point, and null is returned because the method is void.
	 */
	public Object run(Object args[])
	{
		Object closureState[] = state;
		PrimaryStorageManagerImpl.releasePrimaryStorageSpaceMsg_aroundBody30((PrimaryStorageManagerImpl) closureState[0],
				(ReleasePrimaryStorageSpaceMsg) closureState[1], (NoErrorCompletion) closureState[2], (JoinPoint) closureState[3]);
		return null;
	}
}
