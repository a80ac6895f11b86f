/*
 * Completion whose String result is treated as the destination install path. On success it hands
 * the stored backend, the stored source path, that destination path, the destination spec and the
 * outer completion to ZbsEncryptedVolumeCloner.access$2. On failure it passes the ErrorCode
 * unchanged to the outer completion. Each callback runs SetThreadContextAspect before-advice, then
 * AsyncBackupAspect around-advice, then CompletionSingleCallAspect around-advice, and each inner
 * step runs only if the enclosing advice proceeds its closure. The constructor sets every field
 * before HasThreadContextAspect after-advice receives the object.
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
import org.fenlario.header.storage.addon.primary.ZbsVolumeEncryptionBackend;

// Woven completion: callbacks pass through the thread-context, async-backup and single-call aspects
class ZbsEncryptedVolumeCloner$3 extends ReturnValueCompletion<String> {
    final ZbsEncryptedVolumeCloner this$0;

    private final ZbsVolumeEncryptionBackend backend;

    /**
     * Source path captured when this completion is built; it is paired later with the destination
     * path that arrives in success.
     */
    private final String srcInstallPath;

    private final CreateVolumeSpec dst;

    private final ReturnValueCompletion completion;

    ZbsEncryptedVolumeCloner$3(final ZbsEncryptedVolumeCloner cloner, AsyncBackup backup, AsyncBackup[] backups, final ZbsVolumeEncryptionBackend backend, final String srcInstallPath, CreateVolumeSpec dst, ReturnValueCompletion completion) {
      super(backup, backups);
    this.this$0 = cloner;
    this.backend = backend;
    this.srcInstallPath = srcInstallPath;
    this.dst = dst;
    this.completion = completion;
    // Called last, so the advice sees every field already set.
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }

    @Override
    public void success(final String dstInstallPath) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
    // If AsyncBackupAspect proceeds closure3, success_aroundBody2 wraps the next step for
    // CompletionSingleCallAspect, which in turn leads to success_aroundBody0.
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new ZbsEncryptedVolumeCloner$3$AjcClosure3(new Object[]{this, dstInstallPath}));
  }

    @Override
    public void fail(final ErrorCode errorCode) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
    // Mirrors success, using the fail advice and closure7, which leads to fail_aroundBody6 and
    // then fail_aroundBody4.
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new ZbsEncryptedVolumeCloner$3$AjcClosure7(new Object[]{this, errorCode}));
  }

    static final void success_aroundBody0(ZbsEncryptedVolumeCloner$3 ajc$this, final String dstInstallPath) {
    // The source path comes before the destination path in the argument list, and the spec and the
    // outer completion follow.
    ZbsEncryptedVolumeCloner.access$2(ajc$this.this$0, ajc$this.backend, ajc$this.srcInstallPath, dstInstallPath, ajc$this.dst, ajc$this.completion);
  }

    static final void success_aroundBody2(ZbsEncryptedVolumeCloner$3 ajc$this, final String dstInstallPath) {
    CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ajc$this, new ZbsEncryptedVolumeCloner$3$AjcClosure1(new Object[]{ajc$this, dstInstallPath}));
  }

    static final void fail_aroundBody4(ZbsEncryptedVolumeCloner$3 ajc$this, final ErrorCode errorCode) {
    // The outer completion gets the same ErrorCode object.
    ajc$this.completion.fail(errorCode);
  }

    static final void fail_aroundBody6(ZbsEncryptedVolumeCloner$3 ajc$this, final ErrorCode errorCode) {
    CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ajc$this, new ZbsEncryptedVolumeCloner$3$AjcClosure5(new Object[]{ajc$this, errorCode}));
  }
}
