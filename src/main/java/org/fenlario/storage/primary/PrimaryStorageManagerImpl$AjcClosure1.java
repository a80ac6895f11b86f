/*
 * Closure whose run casts state slots zero to two to the manager, an
 * APIGetPrimaryStorageLicenseInfoMsg and the join point, passes them to handle_aroundBody0, and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIGetPrimaryStorageLicenseInfoMsg;

public class PrimaryStorageManagerImpl$AjcClosure1 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure1(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody0((PrimaryStorageManagerImpl) state[0],
				(APIGetPrimaryStorageLicenseInfoMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
