/*
 * Receives the source volume's virtual size and starts cloning the source into a backing volume of
 * that size. On success the size is written into the shared target spec. The backend clone is then
 * started with a CloneBackingCompletion that points back here, so the next step can reach the same
 * cloner. On failure the error goes to the caller's completion and no clone starts. Each call
 * passes SetThreadContextAspect, AsyncBackupAspect and CompletionSingleCallAspect before its body
 * runs.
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

/**
 * <p>
 * 说明 src volume get size done
 */
class SizeThenCloneCompletion extends ReturnValueCompletion<Long> {

    /**
     * Read by CloneBackingCompletion through its parent field, to continue the chain once the
     * backing clone is done.
     */
    final ZbsEncryptedVolumeCloner cloner;
    /**
     * A mutable spec shared with the backing-clone step. Its size is overwritten on success.
     */
    private final CreateVolumeSpec dst;
    private final ZbsVolumeEncryptionBackend backend;
    /**
     * Handed unchanged to cloneVolumeAsBacking as the clone source.
     */
    private final String srcInstallPath;
    private final ReturnValueCompletion completion;

    /**
     * backup is the one given to the base class. completion is the caller's final callback for the
     * whole clone.
     */
    SizeThenCloneCompletion(ZbsEncryptedVolumeCloner cloner,
                            AsyncBackup backup,
                            AsyncBackup[] backups,
                            CreateVolumeSpec dst,
                            ZbsVolumeEncryptionBackend backend,
                            String srcInstallPath,
                            ReturnValueCompletion completion) {
        super(backup, backups);
        this.cloner = cloner;
        this.dst = dst;
        this.backend = backend;
        this.srcInstallPath = srcInstallPath;
        this.completion = completion;
        // Called last, once every field is set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(Long virtualSize) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // Closure 3 leads to success_aroundBody2, which wraps the real body in
        // CompletionSingleCallAspect.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new SizeThenCloneCompletionAjcClosure3(new Object[]{this, virtualSize}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new SizeThenCloneCompletionAjcClosure7(new Object[]{this, errorCode}));
    }

    // bodies below are run through the completion aspects by the closures
    static final void success_aroundBody0(SizeThenCloneCompletion self, Long virtualSize) {
        // The size must be set before the clone call because the backend receives this same spec
        // object. For example, a reported size of 10737418240 is dst's size when
        // cloneVolumeAsBacking is called. The new CloneBackingCompletion gets the caller's
        // completion both as its backup and as its final callback, with an empty array of extra
        // backups.
        self.dst.setSize(virtualSize);
        // clone source volume to backing volume
        self.backend.cloneVolumeAsBacking(self.srcInstallPath, self.dst, new CloneBackingCompletion(self, self.completion, new AsyncBackup[0], self.backend, self.dst, self.completion));
    }

    static final void success_aroundBody2(SizeThenCloneCompletion self, Long virtualSize) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new SizeThenCloneCompletionAjcClosure1(new Object[]{self, virtualSize}));
    }

    static final void fail_aroundBody4(SizeThenCloneCompletion self, ErrorCode errorCode) {
        // The error is passed on unchanged. Since no clone was started, dst keeps whatever size it
        // had.
        self.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(SizeThenCloneCompletion self, ErrorCode errorCode) {
        // Closure 5 leads to fail_aroundBody4 once this aspect proceeds.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new SizeThenCloneCompletionAjcClosure5(new Object[]{self, errorCode}));
    }
}
