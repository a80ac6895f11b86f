/*
 * Closure whose run reads six state slots in order and passes them to lambda$0_aroundBody42, then
 * returns null. The slots are the manager, an APIDiscoverStrangePrimaryStorageMsg, its
 * APIDiscoverStrangePrimaryStorageReply, a PrimaryStorageDiscoverExtensionPoint, a WhileCompletion
 * and the join point. The state array must keep exactly this order, or the casts fail.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.storage.primary.APIDiscoverStrangePrimaryStorageMsg;
import org.fenlario.header.storage.primary.APIDiscoverStrangePrimaryStorageReply;
import org.fenlario.header.storage.primary.PrimaryStorageDiscoverExtensionPoint;

public class PrimaryStorageManagerImpl$AjcClosure43 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure43(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.lambda$0_aroundBody42((PrimaryStorageManagerImpl) state[0],
				(APIDiscoverStrangePrimaryStorageMsg) state[1], (APIDiscoverStrangePrimaryStorageReply) state[2],
				(PrimaryStorageDiscoverExtensionPoint) state[3], (WhileCompletion) state[4], (JoinPoint) state[5]);
		return null;
	}
}
