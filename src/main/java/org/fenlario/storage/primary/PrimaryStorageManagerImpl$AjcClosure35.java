/*
 * Closure whose run passes only state slot zero, cast to the manager, to
 * managementNodeReady_aroundBody34 and returns null.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;

public class PrimaryStorageManagerImpl$AjcClosure35 extends AroundClosure
{

	public PrimaryStorageManagerImpl$AjcClosure35(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl.managementNodeReady_aroundBody34((PrimaryStorageManagerImpl) state[0]);
		return null;
	}
}
