package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIGetPrimaryStorageAllocatorStrategiesMsg;

// Referenced classes of package org.fenlario.storage.primary:
//            PrimaryStorageManagerImpl

public class PrimaryStorageManagerImpl$AjcClosure5 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure5(Object args[])
	{
		super(args);
	}

	/**
	 * Proceeds into the allocator-strategies handler. The state order is manager, message, join
	 * point, and null is returned because the handler is void.
	 */
	public Object run(Object args[])
	{
		Object closureState[] = state;
		PrimaryStorageManagerImpl.handle_aroundBody4((PrimaryStorageManagerImpl) closureState[0],
				(APIGetPrimaryStorageAllocatorStrategiesMsg) closureState[1], (JoinPoint) closureState[2]);
		return null;
	}
}
