/*
 * Completion whose Long result, named size, moves the clone on. On success it hands the stored
 * backend, the resolved source path, the destination spec, that size and the outer completion to
 * ZbsEncryptedVolumeCloner.access$1. On failure it passes the ErrorCode unchanged to the outer
 * completion. Each callback runs SetThreadContextAspect before-advice, then AsyncBackupAspect
 * around-advice, then CompletionSingleCallAspect around-advice, and each inner step runs only if
 * the enclosing advice proceeds its closure. Fields are set before HasThreadContextAspect
 * after-advice receives the object in the constructor.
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
class ZbsEncryptedVolumeCloner$2 extends ReturnValueCompletion<Long> {
    final ZbsEncryptedVolumeCloner this$0;

    private final ZbsVolumeEncryptionBackend backend;

    /**
     * Passed through unchanged to access$1; unlike ZbsEncryptedVolumeCloner$1, this completion
     * keeps only this one source path.
     */
    private final String resolvedSrcInstallPath;

    private final CreateVolumeSpec dst;

    private final ReturnValueCompletion completion;

    ZbsEncryptedVolumeCloner$2(final ZbsEncryptedVolumeCloner cloner, AsyncBackup backup, AsyncBackup[] backups, final ZbsVolumeEncryptionBackend backend, final String resolvedSrcInstallPath, CreateVolumeSpec dst, ReturnValueCompletion completion) {
      super(backup, backups);
    this.this$0 = cloner;
    this.backend = backend;
    this.resolvedSrcInstallPath = resolvedSrcInstallPath;
    this.dst = dst;
    this.completion = completion;
    // Called last, so the advice sees every field already set.
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }

    @Override
    public void success(final Long size) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
    // If AsyncBackupAspect proceeds closure3, success_aroundBody2 wraps the next step for
    // CompletionSingleCallAspect, which in turn leads to success_aroundBody0.
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new ZbsEncryptedVolumeCloner$2$AjcClosure3(new Object[]{this, size}));
  }

    @Override
    public void fail(final ErrorCode errorCode) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
    // Mirrors success, using the fail advice and closure7, which leads to fail_aroundBody6 and
    // then fail_aroundBody4.
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new ZbsEncryptedVolumeCloner$2$AjcClosure7(new Object[]{this, errorCode}));
  }

    static final void success_aroundBody0(ZbsEncryptedVolumeCloner$2 ajc$this, final Long size) {
    // The size goes after dst in the argument list and is forwarded as the boxed Long received,
    // with no check here for null or range.
    ZbsEncryptedVolumeCloner.access$1(ajc$this.this$0, ajc$this.backend, ajc$this.resolvedSrcInstallPath, ajc$this.dst, size, ajc$this.completion);
  }

    static final void success_aroundBody2(ZbsEncryptedVolumeCloner$2 ajc$this, final Long size) {
    CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ajc$this, new ZbsEncryptedVolumeCloner$2$AjcClosure1(new Object[]{ajc$this, size}));
  }

    static final void fail_aroundBody4(ZbsEncryptedVolumeCloner$2 ajc$this, final ErrorCode errorCode) {
    // The outer completion gets the same ErrorCode object.
    ajc$this.completion.fail(errorCode);
  }

    static final void fail_aroundBody6(ZbsEncryptedVolumeCloner$2 ajc$this, final ErrorCode errorCode) {
    CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ajc$this, new ZbsEncryptedVolumeCloner$2$AjcClosure5(new Object[]{ajc$this, errorCode}));
  }
}
