/*
 * Handles the result of cloning a source volume into a backing volume in the encrypted-volume
 * clone chain. Each success or fail call first passes SetThreadContextAspect. AsyncBackupAspect
 * then wraps closure 3 or 7, whose body passes CompletionSingleCallAspect through closure 1 or 5
 * before the real body runs. On success the cloned stats, the backend, the target spec and the
 * caller's completion go to the cloner reached through the parent. On failure the error goes
 * straight to the caller's completion.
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
import org.fenlario.header.volume.VolumeStats;

// clone done
class CloneBackingCompletion extends ReturnValueCompletion<VolumeStats> {

    /**
     * Read only to reach the cloner held by the size step that built this object. No other state
     * of the parent is read here.
     */
    final SizeThenCloneCompletion parent;
    private final ZbsVolumeEncryptionBackend backend;
    private final CreateVolumeSpec dst;
    /**
     * The caller's final callback. Here it is either handed on to the cloner or failed directly,
     * and is never given a success call by this class.
     */
    private final ReturnValueCompletion completion;

    /**
     * backup is the one given to the base class. SizeThenCloneCompletion passes the outer completion
     * here, with no extra backups.
     */
    CloneBackingCompletion(SizeThenCloneCompletion parent,
                           AsyncBackup backup,
                           AsyncBackup[] backups,
                           ZbsVolumeEncryptionBackend backend,
                           CreateVolumeSpec dst,
                           ReturnValueCompletion completion) {
        super(backup, backups);
        this.parent = parent;
        this.backend = backend;
        this.dst = dst;
        this.completion = completion;
        // Called last, once every field is assigned, so the aspect receives a fully built object.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(VolumeStats returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // The closure captures this object and the stats. Its run method leads to
        // success_aroundBody2, which adds the single-call wrapping before success_aroundBody0 does
        // the work.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new CloneBackingCompletionAjcClosure3(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new CloneBackingCompletionAjcClosure7(new Object[]{this, errorCode}));
    }

    // bodies below are run through the completion aspects by the closures
    static final void success_aroundBody0(CloneBackingCompletion self, VolumeStats returnValue) {
        // Hands the next step to the cloner. dst is the same spec object whose size
        // SizeThenCloneCompletion set before starting the clone.
        self.parent.cloner.onBackingCloned(self.backend, returnValue, self.dst, self.completion);
    }

    static final void success_aroundBody2(CloneBackingCompletion self, VolumeStats returnValue) {
        // Closure 1 leads to success_aroundBody0 once this aspect proceeds.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new CloneBackingCompletionAjcClosure1(new Object[]{self, returnValue}));
    }

    static final void fail_aroundBody4(CloneBackingCompletion self, ErrorCode errorCode) {
        // The error code reaches the caller's completion unchanged.
        self.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(CloneBackingCompletion self, ErrorCode errorCode) {
        // Closure 5 leads to fail_aroundBody4 once this aspect proceeds.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new CloneBackingCompletionAjcClosure5(new Object[]{self, errorCode}));
    }
}
