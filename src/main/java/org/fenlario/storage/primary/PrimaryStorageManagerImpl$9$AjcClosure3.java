/*
 * Closure that $9.run hands to AsyncBackupAspect. Its run calls run_aroundBody2, taking the task
 * from run's first argument and the chain from state slot one.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class PrimaryStorageManagerImpl$9$AjcClosure3 extends AroundClosure
{

	public PrimaryStorageManagerImpl$9$AjcClosure3(Object args[])
	{
		super(args);
	}

	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl$9.run_aroundBody2((PrimaryStorageManagerImpl$9) args[0], (SyncTaskChain) state[1]);
		return null;
	}
}
