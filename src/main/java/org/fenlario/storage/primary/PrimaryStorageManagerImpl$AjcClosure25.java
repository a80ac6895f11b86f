package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.ReleasePrimaryStorageSpaceMsg;

// Referenced classes of package org.fenlario.storage.primary:
//            PrimaryStorageManagerImpl

public class PrimaryStorageManagerImpl$AjcClosure25 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure25(Object args[])
	{
		super(args);
	}

	/**
	 * Proceeds into the release-space handler. The state order is manager, message, join point,
	 * and null is returned because the handler is void.
	 */
	public Object run(Object args[])
	{
		Object closureState[] = state;
		PrimaryStorageManagerImpl.handle_aroundBody24((PrimaryStorageManagerImpl) closureState[0],
				(ReleasePrimaryStorageSpaceMsg) closureState[1], (JoinPoint) closureState[2]);
		return null;
	}
}
