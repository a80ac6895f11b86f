package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageMsg;

// Referenced classes of package org.fenlario.storage.primary:
//            PrimaryStorageManagerImpl

public class PrimaryStorageManagerImpl$AjcClosure37 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure37(Object args[])
	{
		super(args);
	}

	/**
	 * Proceeds into the body behind access$4. The state order is manager, message, completion,
	 * join point, and null is returned because it is void.
	 */
	public Object run(Object args[])
	{
		Object closureState[] = state;
		PrimaryStorageManagerImpl.access$4_aroundBody36((PrimaryStorageManagerImpl) closureState[0],
				(AllocatePrimaryStorageMsg) closureState[1], (NoErrorCompletion) closureState[2], (JoinPoint) closureState[3]);
		return null;
	}
}
