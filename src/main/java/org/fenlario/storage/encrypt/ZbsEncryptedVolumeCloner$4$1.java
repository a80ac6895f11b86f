/*
 * Handles the host's answer to a LUKS clone by first freeing the host's chain slot and then asking
 * the cluster for the new volume's stats, which StatsCompletion checks. It reaches its host task
 * through this$1 for the backend, the cloner and the outer completion. Success and failure pass
 * through the same advice layers as StatsCompletion before reaching success_aroundBody0 or
 * fail_aroundBody4.
 */
package org.fenlario.storage.encrypt;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.volume.VolumeStats;

/** Ends the host task, then checks the new volume against what the cluster holds. */
class ZbsEncryptedVolumeCloner$4$1 extends ReturnValueCompletion<VolumeStats> {
    /**
     * This is the host task that created this callback, and its completion serves both as the
     * async backup and as the final target.
     */
    final ZbsEncryptedVolumeCloner$4 this$1;
    /**
     * This is the chain of the host task, and it is advanced on both the success and the failure
     * path.
     */
    private final SyncTaskChain chain;

    ZbsEncryptedVolumeCloner$4$1(ZbsEncryptedVolumeCloner$4 task, AsyncBackup backup, AsyncBackup[] backups, SyncTaskChain chain) {
        super(backup, backups);
        this.this$1 = task;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(VolumeStats stats) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new ZbsEncryptedVolumeCloner$4$1$AjcClosure3(new Object[]{this, stats}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new ZbsEncryptedVolumeCloner$4$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(ZbsEncryptedVolumeCloner$4$1 self, VolumeStats stats) {
        // Advancing first lets the next clone queued for the same host start while the cluster
        // stats are still being fetched.
        self.chain.next();
        ZbsEncryptedVolumeCloner$4 task = self.this$1;
        // The host's stats become StatsCompletion's reported value, and
        // ZbsEncryptedVolumeCloner$7, built with the same backend and install path, receives its
        // verdict, whether success or fail.
        task.backend.stats(stats.getInstallPath(), new StatsCompletion(task.completion, new AsyncBackup[0], stats,
                new ZbsEncryptedVolumeCloner$7(task.this$0, task.completion, new AsyncBackup[0], task.completion, task.backend, stats.getInstallPath())));
    }

    static final void success_aroundBody2(ZbsEncryptedVolumeCloner$4$1 self, VolumeStats stats) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new ZbsEncryptedVolumeCloner$4$1$AjcClosure1(new Object[]{self, stats}));
    }

    static final void fail_aroundBody4(ZbsEncryptedVolumeCloner$4$1 self, ErrorCode errorCode) {
        // The chain advances on failure too, so a failed clone does not hold up the host's later
        // clones.
        self.chain.next();
        self.this$1.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(ZbsEncryptedVolumeCloner$4$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new ZbsEncryptedVolumeCloner$4$1$AjcClosure5(new Object[]{self, errorCode}));
    }
}
