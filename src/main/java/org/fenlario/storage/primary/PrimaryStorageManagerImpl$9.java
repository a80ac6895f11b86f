/*
 * Wraps handling of one AllocatePrimaryStorageSpaceMsg as a ChainTask that the owning manager
 * queues on a SyncTaskChain. run first applies the thread-context before advice, then passes a
 * closure holding the task and chain to the AsyncBackupAspect around advice. That closure leads to
 * run_aroundBody2, which wraps the call once more in the LogSafeAspect around advice. The body in
 * run_aroundBody0 hands the message to the manager's access$5 together with a $9$1 completion.
 * getSyncSignature returns the fixed task name, and getSyncLevel reads the concurrency limit from
 * global config.
 */
package org.fenlario.storage.primary;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageSpaceMsg;

class PrimaryStorageManagerImpl$9 extends ChainTask
{

	/**
	 * Owning manager, on which run_aroundBody0 calls access$5.
	 */
	final PrimaryStorageManagerImpl manager;

	/**
	 * Passes backup and backups to ChainTask and keeps the manager and message. It then runs the
	 * HasThreadContextAspect after advice. The finally makes the PassMaskWordsAspect after advice
	 * run even if the first advice throws.
	 */
	PrimaryStorageManagerImpl$9(PrimaryStorageManagerImpl impl, AsyncBackup backup,
			AsyncBackup backups[], AllocatePrimaryStorageSpaceMsg spaceMsg)
	{
		super(backup, backups);
		manager = impl;
		msg = spaceMsg;
		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}

	/**
	 * Task body: the $9$1 completion gets the message and the chain as its backups, and the chain
	 * is also passed to it directly.
	 */
	static final void run_aroundBody0(
			PrimaryStorageManagerImpl$9 task,
			SyncTaskChain chain)
	{
		PrimaryStorageManagerImpl
				.access$5(task.manager, task.msg,
						new PrimaryStorageManagerImpl$9$1(
								task,
								new AsyncBackup[] {
									task.msg, chain
								}, chain));
	}

	// wraps the task body with the log-safe aspect
	static final void run_aroundBody2(PrimaryStorageManagerImpl$9 task, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        // Closure state keeps the task at index zero and the chain at index one.
        Object[] os = new Object[2];
        os[0] = task;
        os[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new PrimaryStorageManagerImpl$9$AjcClosure1(os));
    }
	
	/**
	 * Returns getName, so every $9 instance reports the same signature.
	 */
	public String getSyncSignature()
	{
		return getName();
	}

	public void run(SyncTaskChain chain) {
        // Thread-context advice runs before, and outside, the AsyncBackupAspect around advice.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect asyncBackupAspect = AsyncBackupAspect.aspectOf();
        // AjcClosure3 reads index one of this array back as the chain, so the order must stay task
        // then chain.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = chain;
        asyncBackupAspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new PrimaryStorageManagerImpl$9$AjcClosure3(os));
    }
	

	public String getName()
	{
		return "allocate-primary-store-space";
	}

	/**
	 * Read from PrimaryStorageGlobalConfig as an Integer on each call rather than cached in the
	 * task.
	 */
	protected int getSyncLevel() {
        return PrimaryStorageGlobalConfig.ALLOCATE_PRIMARYSTORAGE_CONCURRENCY.value(Integer.class);
    }

	/**
	 * Set once in the constructor; used as the access$5 argument and as the first backup of the
	 * completion.
	 */
	private final AllocatePrimaryStorageSpaceMsg msg;

}
