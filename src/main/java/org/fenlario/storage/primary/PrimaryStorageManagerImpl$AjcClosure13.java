package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIAddPrimaryStorageMsg;

// Referenced classes of package org.fenlario.storage.primary:
//            PrimaryStorageManagerImpl

public class PrimaryStorageManagerImpl$AjcClosure13 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure13(Object args[])
	{
		super(args);
	}

	/**
	 * Proceeds into the add-primary-storage handler. The state order is manager, message, join
	 * point, and null is returned for void.
	 */
	public Object run(Object args[])
	{
		Object closureState[] = state;
		PrimaryStorageManagerImpl.handle_aroundBody12((PrimaryStorageManagerImpl) closureState[0],
				(APIAddPrimaryStorageMsg) closureState[1], (JoinPoint) closureState[2]);
		return null;
	}
}
