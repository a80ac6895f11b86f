/*
 * Closure through which the around advice runs the body of a queued chain task: run passes the
 * task instance from args[0] and the SyncTaskChain from state[1] to
 * PrimaryStorageManagerImpl$9.run_aroundBody0.
 */
package org.fenlario.storage.primary;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class PrimaryStorageManagerImpl$9$AjcClosure1 extends AroundClosure
{

	public PrimaryStorageManagerImpl$9$AjcClosure1(Object args[])
	{
		super(args);
	}

	/**
	 * The log-safe advice calls this to proceed into the task body. It returns null because the
	 * body is void.
	 */
	public Object run(Object args[])
	{
		PrimaryStorageManagerImpl$9.run_aroundBody0((PrimaryStorageManagerImpl$9) args[0], (SyncTaskChain) state[1]);
		return null;
	}
}
