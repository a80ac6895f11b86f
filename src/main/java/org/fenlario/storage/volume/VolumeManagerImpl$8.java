/*
 * Callback for one host's batch volume size sync reply; each call is one iteration of a loop over
 * hosts. A successful reply adds that host's success and fail counts to the shared batch reply. A
 * failed reply adds its error to the loop completion instead. Every call ends with done, so the
 * loop can finish. The body runs inside the async backup around advice, after the thread context
 * is set.
 */
package org.fenlario.storage.volume;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.volume.BatchSyncActiveVolumeSizeOnHostReply;
import org.fenlario.header.volume.BatchSyncManagedActiveVolumeSizeReply;

class VolumeManagerImpl$8 extends CloudBusCallBack {
	final VolumeManagerImpl impl;

	/**
	 * Shared across iterations; counts from every host accumulate here.
	 */
	private final BatchSyncManagedActiveVolumeSizeReply reply;
    private final WhileCompletion completion;
    /**
     * Not set in this class; read by the step that finishes a volume.
     */
    String primaryStorageInstallPath, volumeFormat, volumeProtocol;

    VolumeManagerImpl$8(VolumeManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, BatchSyncManagedActiveVolumeSizeReply reply, WhileCompletion completion) {
		this.impl = impl;
		this.reply = reply;
		this.completion = completion;
		
		super(backup, backups);
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

    public void run(final MessageReply reply) {
		// Sets the thread context before the around advice and body run.
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		// the around advice reaches run_aroundBody0 through the closure
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = reply;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
				new VolumeManagerImpl$8$AjcClosure1(args));
	} 
	
	 static final void run_aroundBody0(VolumeManagerImpl$8 self, final MessageReply reply) {
		if (reply.isSuccess()) {
			// Cast is valid only on success, so it stays inside this branch.
			BatchSyncActiveVolumeSizeOnHostReply br = reply.castReply();
			self.reply.addSuccessCount(br.getSuccessCount());
			self.reply.addFailCount(br.getFailCount());
		} else {
			self.completion.addError(reply.getError());
		}

		// Called on both paths; skipping it would leave the loop waiting for this iteration.
		self.completion.done();
	}
}
