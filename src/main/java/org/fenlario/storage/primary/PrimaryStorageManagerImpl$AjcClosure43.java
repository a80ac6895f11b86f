package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.storage.primary.APIDiscoverStrangePrimaryStorageMsg;
import org.fenlario.header.storage.primary.APIDiscoverStrangePrimaryStorageReply;
import org.fenlario.header.storage.primary.PrimaryStorageDiscoverExtensionPoint;

// Referenced classes of package org.fenlario.storage.primary:
//            PrimaryStorageManagerImpl

public class PrimaryStorageManagerImpl$AjcClosure43 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure43(Object args[])
	{
		super(args);
	}

	/**
	 * Proceeds into the per-extension discover lambda. It uses six state slots: manager, message,
	 * reply, extension point, while-completion and join point. The casts must follow this order.
	 */
	public Object run(Object args[])
	{
		Object closureState[] = state;
		PrimaryStorageManagerImpl.lambda$0_aroundBody42((PrimaryStorageManagerImpl) closureState[0],
				(APIDiscoverStrangePrimaryStorageMsg) closureState[1], (APIDiscoverStrangePrimaryStorageReply) closureState[2],
				(PrimaryStorageDiscoverExtensionPoint) closureState[3], (WhileCompletion) closureState[4], (JoinPoint) closureState[5]);
		return null;
	}
}
