/*
 * Turns the VolumeStats reported for a source into the virtual size of an encrypted destination
 * volume and hands that size to the caller's completion. Each success or fail call first runs
 * SetThreadContextAspect before-advice, then passes through AsyncBackupAspect around-advice and
 * then CompletionSingleCallAspect around-advice before it reaches the static body that holds the
 * logic. The fields carry the outer cloner, the caller's completion, the destination spec and the
 * source path into those static bodies.
 */
package org.fenlario.storage.encrypt;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;
import org.fenlario.header.volume.VolumeStats;

class ZbsEncryptedVolumeCloner$6 extends ReturnValueCompletion<VolumeStats> {
    final ZbsEncryptedVolumeCloner cloner;
    /**
     * Receives a Long size on success, not the VolumeStats this class is typed on.
     */
    private final ReturnValueCompletion completion;
    /**
     * Mutated on success: its size is overwritten with the reported virtual size.
     */
    private final CreateVolumeSpec dst;
    /**
     * Used only to name the source in the failure message.
     */
    private final String srcInstallPath;

ZbsEncryptedVolumeCloner$6(ZbsEncryptedVolumeCloner cloner, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, CreateVolumeSpec dst, String srcInstallPath) {
        super(backup, backups);
        this.cloner = cloner;
        this.completion = completion;
        this.dst = dst;
        this.srcInstallPath = srcInstallPath;
        // Runs HasThreadContextAspect after-advice on the new instance once every field has been
        // assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

@Override
    public void success(VolumeStats stats) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // The closure packs this and stats; AsyncBackupAspect's advice decides when it runs, and
        // running it leads to success_aroundBody2 and from there to the real body.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new ZbsEncryptedVolumeCloner$6$AjcClosure3(new Object[]{this, stats}));
    }

@Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new ZbsEncryptedVolumeCloner$6$AjcClosure7(new Object[]{this, errorCode}));
    }

    // the reported size becomes the virtual size of the destination volume
    static final void success_aroundBody0(ZbsEncryptedVolumeCloner$6 ajc$this, VolumeStats stats) {
        Long vsize = stats.getSize();
        // Null and non-positive sizes both count as unknown: null or 0 falls through to fail,
        // while 1073741824 is written to dst and forwarded.
        if (vsize != null && vsize > 0) {
            // dst is updated before completion fires, so the caller sees the new size on the same
            // spec object it passed in.
            ajc$this.dst.setSize(vsize);
            ajc$this.completion.success(vsize);
            return;
        }

        ajc$this.completion.fail(Platform.operr("cannot determine virtual size for encrypted ZBS volume[uuid:%s] from source[%s]",
                ajc$this.dst.getUuid(), ajc$this.srcInstallPath));
    }

    static final void success_aroundBody2(ZbsEncryptedVolumeCloner$6 ajc$this, VolumeStats stats) {
        // Second wrapping layer: CompletionSingleCallAspect around-advice, whose closure 1 reaches
        // success_aroundBody0.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ajc$this,
                new ZbsEncryptedVolumeCloner$6$AjcClosure1(new Object[]{ajc$this, stats}));
    }

    static final void fail_aroundBody4(ZbsEncryptedVolumeCloner$6 ajc$this, ErrorCode errorCode) {
        // Forwards the error code unchanged, with no cleanup.
        ajc$this.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(ZbsEncryptedVolumeCloner$6 ajc$this, ErrorCode code) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ajc$this,
                new ZbsEncryptedVolumeCloner$6$AjcClosure5(new Object[]{ajc$this, code}));
    }
}
