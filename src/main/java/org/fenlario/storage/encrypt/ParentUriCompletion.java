/*
 * Finishes the step that creates a backing file for an encrypted clone. On success it copies the
 * backing volume's parent URI into the result. On failure it deletes the backing volume before
 * passing the error on. Calls take the same path as the other completions: SetThreadContextAspect,
 * then AsyncBackupAspect around closure 3 or 7, then CompletionSingleCallAspect around closure 1
 * or 5, and finally the body that does the work. The backing stats are fixed at construction and
 * read in both outcomes.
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

/**
 * backing file create done
 */
class ParentUriCompletion extends ReturnValueCompletion<VolumeStats> {

    /**
     * Stored with package access. The bodies in this class do not read it.
     */
    final ZbsEncryptedVolumeCloner cloner;
    /**
     * backing describes the backing volume. Its parent URI is copied on success, and its install
     * path is deleted on failure.
     */
    private final VolumeStats backing;
    /**
     * The next callback in the chain. A success here leads to its success, and a fail leads to its
     * fail, each after the local step.
     */
    private final ReturnValueCompletion completion;
    private final ZbsVolumeEncryptionBackend backend;

    ParentUriCompletion(ZbsEncryptedVolumeCloner cloner,
                        AsyncBackup backup,
                        AsyncBackup[] backups,
                        VolumeStats backing,
                        ReturnValueCompletion completion,
                        ZbsVolumeEncryptionBackend backend) {
        super(backup, backups);
        this.cloner = cloner;
        this.backing = backing;
        this.completion = completion;
        this.backend = backend;
        // Called last, after every field is set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(VolumeStats returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // Closure 3 leads to success_aroundBody2, which wraps the real body in
        // CompletionSingleCallAspect.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new ParentUriCompletionAjcClosure3(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // Closure 7 leads to fail_aroundBody6, which wraps the delete-and-fail body in
        // CompletionSingleCallAspect.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new ParentUriCompletionAjcClosure7(new Object[]{this, errorCode}));
    }

    // bodies below are run through the completion aspects by the closures
    static final void success_aroundBody0(ParentUriCompletion self, VolumeStats returnValue) {
        // save backing file uri/path
        returnValue.setParentUri(self.backing.getParentUri());
        // The parent URI is set before this call because the next completion receives this same
        // stats object. For example, if the backing stats hold parent URI p, the caller sees
        // returnValue carrying p.
        self.completion.success(returnValue);
    }

    static final void success_aroundBody2(ParentUriCompletion self, VolumeStats returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new ParentUriCompletionAjcClosure1(new Object[]{self, returnValue}));
    }

    static final void fail_aroundBody4(ParentUriCompletion self, ErrorCode errorCode) {
        // The delete runs before the failure is reported, using the install path from the backing
        // stats given at construction. If the delete call throws, completion.fail is not reached
        // from here.
        self.backend.deleteLuksBackingVolume(self.backing.getInstallPath());
        self.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(ParentUriCompletion self, ErrorCode errorCode) {
        // Closure 5 leads to fail_aroundBody4 once this aspect proceeds.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new ParentUriCompletionAjcClosure5(new Object[]{self, errorCode}));
    }
}
