/*
 * Completion for the loop over per-host batch size syncs. When the loop reports done, it answers
 * the managed batch sync message with the shared reply, whose counts the per-host callbacks have
 * filled. If any iteration failed, only the first recorded error is set on the reply. Counts from
 * the hosts that succeeded still go out with it. The body runs through the async backup around
 * advice.
 */
package org.fenlario.storage.volume;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.volume.BatchSyncManagedActiveVolumeSizeMsg;
import org.fenlario.header.volume.BatchSyncManagedActiveVolumeSizeReply;

class VolumeManagerImpl$9 extends WhileDoneCompletion {

    final VolumeManagerImpl impl;
    private final BatchSyncManagedActiveVolumeSizeReply reply;
    private final BatchSyncManagedActiveVolumeSizeMsg msg;

    VolumeManagerImpl$9(VolumeManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, BatchSyncManagedActiveVolumeSizeReply reply, BatchSyncManagedActiveVolumeSizeMsg msg) {
        this.impl = impl;
        this.reply = reply;
        this.msg = msg;
        super(backup, backups);
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(final ErrorCodeList errorCodeList) {
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		// the around advice reaches done_aroundBody0 through the closure
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = errorCodeList;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
				new VolumeManagerImpl$9$AjcClosure1(args));
	}

	 static final void done_aroundBody0(VolumeManagerImpl$9 self, final ErrorCodeList errorCodeList) {
		// An empty cause list leaves the reply successful.
		if (! errorCodeList.getCauses().isEmpty()) {
			// Later errors are dropped; only the first cause is reported.
			self.reply.setError(errorCodeList.getCauses().get(0));
		}

		self.impl.bus.reply(self.msg, self.reply);
	}

}
