/*
 * Handles the host's reply to a LUKS clone command. On success it builds VolumeStats that describe
 * the destination as a raw volume at cmd.dstPath, with its size taken from the destination spec
 * and its actual size from the reply. On failure it asks the outer cloner's cleanup helper to
 * remove that path on the primary storage, then reports the error. As with the other completions,
 * each call passes SetThreadContextAspect before-advice, then AsyncBackupAspect and
 * CompletionSingleCallAspect around-advice through closures 3 and 1 or 7 and 5.
 */
package org.fenlario.storage.encrypt;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;
import org.fenlario.header.volume.VolumeStats;

class ZbsEncryptedVolumeCloner$8 extends ReturnValueCompletion<ZbsVolumeEncryptionCommands.KVMHostLuksRsp> {
    final ZbsEncryptedVolumeCloner cloner;
    /**
     * Supplies dstPath both for the reported install path and for the cleanup on failure.
     */
    private final ZbsVolumeEncryptionCommands.KVMHostLuksCloneCmd cmd;
    /**
     * Read on success for the virtual size and never modified here.
     */
    private final CreateVolumeSpec dst;
    private final ReturnValueCompletion completion;
    /**
     * Used only to tell cleanup which primary storage holds the destination.
     */
    private final String primaryStorageUuid;

ZbsEncryptedVolumeCloner$8(ZbsEncryptedVolumeCloner cloner, AsyncBackup backup, AsyncBackup[] backups, ZbsVolumeEncryptionCommands.KVMHostLuksCloneCmd cmd, CreateVolumeSpec dst, ReturnValueCompletion completion, String primaryStorageUuid) {
        super(backup, backups);
        this.cloner = cloner;
        this.cmd = cmd;
        this.dst = dst;
        this.completion = completion;
        this.primaryStorageUuid = primaryStorageUuid;
        // Runs HasThreadContextAspect after-advice once all fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

@Override
    public void success(ZbsVolumeEncryptionCommands.KVMHostLuksRsp rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // Closure 3 leads to success_aroundBody2 and, through closure 1, to the stats-building
        // body.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new ZbsEncryptedVolumeCloner$8$AjcClosure3(new Object[]{this, rsp}));
    }

@Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // Closure 7 leads to fail_aroundBody6 and, through closure 5, to the cleanup body.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new ZbsEncryptedVolumeCloner$8$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(ZbsEncryptedVolumeCloner$8 ajc$this, ZbsVolumeEncryptionCommands.KVMHostLuksRsp rsp) {
        VolumeStats stats = new VolumeStats();
        stats.setInstallPath(ajc$this.cmd.dstPath);
        // The destination is always reported as raw, whatever the source format was.
        stats.setFormat("raw");
        // The virtual size comes from dst rather than the reply, so it reflects whatever size the
        // spec held when this reply arrived.
        stats.setSize(ajc$this.dst.getSize());
        // A missing actualSize is reported as 0 rather than null: null becomes 0L, while
        // 5368709120 stays 5368709120.
        stats.setActualSize(rsp.actualSize == null ? 0L : rsp.actualSize);
        ajc$this.completion.success(stats);
    }

    static final void success_aroundBody2(ZbsEncryptedVolumeCloner$8 ajc$this, ZbsVolumeEncryptionCommands.KVMHostLuksRsp rsp) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ajc$this,
                new ZbsEncryptedVolumeCloner$8$AjcClosure1(new Object[]{ajc$this, rsp}));
    }

    static final void fail_aroundBody4(ZbsEncryptedVolumeCloner$8 ajc$this, ErrorCode errorCode) {
        // Cleanup is requested through the outer cloner's cleanup field before fail fires, and its
        // result is not checked.
        ajc$this.cloner.cleanup.cleanupVolume(ajc$this.primaryStorageUuid, ajc$this.cmd.dstPath);
        ajc$this.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(ZbsEncryptedVolumeCloner$8 ajc$this, ErrorCode code) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ajc$this,
                new ZbsEncryptedVolumeCloner$8$AjcClosure5(new Object[]{ajc$this, code}));
    }
}
