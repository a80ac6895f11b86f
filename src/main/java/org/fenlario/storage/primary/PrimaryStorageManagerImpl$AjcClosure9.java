/*
 * Closure whose run casts state slots zero to two to the manager, an
 * APIGetPrimaryStorageUsageReportMsg and the join point, passes them to handle_aroundBody8, and
 * returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APIGetPrimaryStorageUsageReportMsg;

public class PrimaryStorageManagerImpl$AjcClosure9 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure9(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.handle_aroundBody8((PrimaryStorageManagerImpl) state[0],
				(APIGetPrimaryStorageUsageReportMsg) state[1], (JoinPoint) state[2]);
		return null;
	}
}
