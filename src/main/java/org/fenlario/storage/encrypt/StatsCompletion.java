/*
 * Compares the stats the cluster gives for a newly made volume with the stats the host reported,
 * and passes the host's stats on only when they agree. A success call sets the thread context,
 * then runs under AsyncBackupAspect advice and then CompletionSingleCallAspect advice before
 * success_aroundBody0 does the comparison. A failure call takes the same layers to
 * fail_aroundBody4, which forwards the error unchanged.
 */
package org.fenlario.storage.encrypt;

import java.util.Objects;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.volume.VolumeStats;

/**
 * The cluster's stats of the volume the host made: they must match what the host reported, which
 * goes on.
 */
class StatsCompletion extends ReturnValueCompletion<VolumeStats> {
    /**
     * These are the host's stats, and they are what goes on to the next completion when both sets
     * agree, rather than the cluster's.
     */
    private final VolumeStats reported;
    /**
     * This is the downstream completion, and each body method calls it exactly once, with either
     * success or fail.
     */
    private final ReturnValueCompletion completion;

    StatsCompletion(AsyncBackup backup, AsyncBackup[] backups, VolumeStats reported, ReturnValueCompletion completion) {
        super(backup, backups);
        this.reported = reported;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(VolumeStats returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new StatsCompletionAjcClosure3(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new StatsCompletionAjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(StatsCompletion self, VolumeStats held) {
        // Size and format must both match, and Objects.equals counts two nulls as a match. For
        // example, reported 10737418240/raw against held 10737418240/raw succeeds, while held
        // 21474836480/raw fails with both formats and sizes in the message.
        if (Objects.equals(held.getSize(), self.reported.getSize()) && Objects.equals(held.getFormat(), self.reported.getFormat())) {
            self.completion.success(self.reported);
            return;
        }
        self.completion.fail(Platform.operr("the LUKS clone made volume[%s] %s of size %s, expected %s of size %s", self.reported.getInstallPath(),
                held.getFormat(), held.getSize(), self.reported.getFormat(), self.reported.getSize()));
    }

    /**
     * This second layer runs the real success body under CompletionSingleCallAspect advice.
     */
    static final void success_aroundBody2(StatsCompletion self, VolumeStats returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new StatsCompletionAjcClosure1(new Object[]{self, returnValue}));
    }

    static final void fail_aroundBody4(StatsCompletion self, ErrorCode errorCode) {
        self.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(StatsCompletion self, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new StatsCompletionAjcClosure5(new Object[]{self, errorCode}));
    }
}
