package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIGetPrimaryStorageCapacityMsg;

// Referenced classes of package org.fenlario.storage.primary:
//            PrimaryStorageManagerImpl

public class PrimaryStorageManagerImpl$AjcClosure3 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure3(Object args[])
	{
		super(args);
	}

	/**
	 * Proceeds into the capacity handler. The state order is manager, message, join point, and
	 * null is returned because the handler is void.
	 */
	public Object run(Object args[])
	{
		Object closureState[] = state;
		PrimaryStorageManagerImpl.handle_aroundBody2((PrimaryStorageManagerImpl) closureState[0],
				(APIGetPrimaryStorageCapacityMsg) closureState[1], (JoinPoint) closureState[2]);
		return null;
	}
}
