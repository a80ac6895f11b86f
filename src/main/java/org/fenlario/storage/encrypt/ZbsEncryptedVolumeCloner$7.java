/*
 * Forwards the VolumeStats of a newly created destination to the caller's completion. On failure
 * it first asks the encryption backend to delete the LUKS backing volume at the destination path,
 * then passes the error on. Each call passes SetThreadContextAspect before-advice, then
 * AsyncBackupAspect around-advice with closure 3 or 7, then CompletionSingleCallAspect
 * around-advice with closure 1 or 5, and only then reaches the static body.
 */
package org.fenlario.storage.encrypt;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.storage.addon.primary.ZbsVolumeEncryptionBackend;
import org.fenlario.header.volume.VolumeStats;

class ZbsEncryptedVolumeCloner$7 extends ReturnValueCompletion<VolumeStats> {
    final ZbsEncryptedVolumeCloner cloner;
    private final ReturnValueCompletion completion;
    /**
     * Used only on the failure path, to delete the backing volume.
     */
    private final ZbsVolumeEncryptionBackend backend;
    /**
     * The path handed to deleteLuksBackingVolume when the step fails.
     */
    private final String dstInstallPath;

ZbsEncryptedVolumeCloner$7(ZbsEncryptedVolumeCloner cloner, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, ZbsVolumeEncryptionBackend backend, String dstInstallPath) {
        super(backup, backups);
        this.cloner = cloner;
        this.completion = completion;
        this.backend = backend;
        this.dstInstallPath = dstInstallPath;
        // Runs HasThreadContextAspect after-advice once all fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

@Override
    public void success(VolumeStats returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // Closure 3 leads to success_aroundBody2, which wraps the real body in a second advice
        // layer.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new ZbsEncryptedVolumeCloner$7$AjcClosure3(new Object[]{this, returnValue}));
    }

@Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // Closure 7 leads to fail_aroundBody6 and then, through closure 5, to the cleanup body.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new ZbsEncryptedVolumeCloner$7$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(ZbsEncryptedVolumeCloner$7 ajc$this, VolumeStats returnValue) {
        // Passes the stats object through as-is, with no size check.
        ajc$this.completion.success(returnValue);
    }

    static final void success_aroundBody2(ZbsEncryptedVolumeCloner$7 ajc$this, VolumeStats stats) {
        // CompletionSingleCallAspect around-advice; closure 1 reaches success_aroundBody0.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ajc$this,
                new ZbsEncryptedVolumeCloner$7$AjcClosure1(new Object[]{ajc$this, stats}));
    }

    // drop the half-created LUKS backing volume before reporting the failure
    static final void fail_aroundBody4(ZbsEncryptedVolumeCloner$7 ajc$this, ErrorCode errorCode) {
        // Any result of the deletion is ignored, so unless it throws, the caller always receives
        // the original errorCode.
        ajc$this.backend.deleteLuksBackingVolume(ajc$this.dstInstallPath);
        ajc$this.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(ZbsEncryptedVolumeCloner$7 ajc$this, ErrorCode code) {
        // CompletionSingleCallAspect around-advice; closure 5 reaches fail_aroundBody4.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ajc$this,
                new ZbsEncryptedVolumeCloner$7$AjcClosure5(new Object[]{ajc$this, code}));
    }
}
