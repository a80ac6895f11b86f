/*
 * Drives the clone of an image into an encrypted volume as a series of callbacks. The source
 * install path is resolved, its stats supply the size, the destination path is prepared, and then
 * a host runs the LUKS clone. Each package or public step enters through AsyncSafeAspect.proceed
 * with a closure factory. Its _aroundBody method does the work and hands the next step a numbered
 * completion that carries this cloner, the backend, dst and the caller's completion. The access$
 * methods start the later steps directly, without the aspect.
 */
package org.fenlario.storage.encrypt;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;
import org.fenlario.header.storage.addon.primary.ZbsVolumeEncryptionBackend;
import org.fenlario.header.storage.primary.PrimaryStorageVO;
import org.fenlario.header.volume.VolumeStats;

/**
 * Clones an image into a new encrypted volume: the source's virtual size, a backing volume cloned
 * from the source, then a host LUKS clone over that backing. A failure removes what was made.
 */
public class ZbsEncryptedVolumeCloner {
    /**
     * A single static join point, describing cloneFromImage, is passed for every method that this
     * class routes through AsyncSafeAspect.
     */
    private static final JoinPoint.StaticPart ajc$tjp;

    static {
        Factory factory = new Factory("ZbsEncryptedVolumeCloner.java", ZbsEncryptedVolumeCloner.class);
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cloneFromImage",
                "org.fenlario.storage.encrypt.ZbsEncryptedVolumeCloner", "", "", "", "void"), 1);
    }

    final ZbsVolumeCleanup cleanup = new ZbsVolumeCleanup();

    public void cloneFromImage(String srcInstallPath, String destInstallPath, String sourceLinkedVolumeUuid,
                               CreateVolumeSpec dst, ReturnValueCompletion<VolumeStats> completion) {
        AsyncSafeAspect.proceed(ajc$tjp, this, ZbsEncryptedVolumeCloner$AjcClosure15::new, srcInstallPath, destInstallPath, sourceLinkedVolumeUuid, dst, completion);
    }

    static final void cloneFromImage_aroundBody14(ZbsEncryptedVolumeCloner self, String srcInstallPath, String destInstallPath,
                                                   String sourceLinkedVolumeUuid, CreateVolumeSpec dst, ReturnValueCompletion completion, JoinPoint jp) {
        // The destination path is fixed on dst first, because later steps such as access$1 read it
        // back through dst.getInstallPath().
        dst.setInstallPath(destInstallPath);
        // The backend is looked up from the platform here, and each inner step receives it as a
        // parameter.
        self.cloneFromImageWithCleanup(Platform.getComponent(ZbsVolumeEncryptionBackend.class), srcInstallPath, sourceLinkedVolumeUuid, dst, completion);
    }

    void cloneFromImageWithCleanup(ZbsVolumeEncryptionBackend backend, String srcInstallPath, String sourceLinkedVolumeUuid,
                                   CreateVolumeSpec dst, ReturnValueCompletion completion) {
        AsyncSafeAspect.proceed(ajc$tjp, this, ZbsEncryptedVolumeCloner$AjcClosure13::new, backend, srcInstallPath, sourceLinkedVolumeUuid, dst, completion);
    }

    static final void cloneFromImageWithCleanup_aroundBody12(ZbsEncryptedVolumeCloner self, ZbsVolumeEncryptionBackend backend, String srcInstallPath,
                                                             String sourceLinkedVolumeUuid, CreateVolumeSpec dst, ReturnValueCompletion completion, JoinPoint jp) {
        // The caller's completion serves both as the async backup and as the final target that
        // SizeThenCloneCompletion reports to.
        self.resolveCloneVirtualSize(backend, srcInstallPath, sourceLinkedVolumeUuid, dst,
                new SizeThenCloneCompletion(self, completion, new AsyncBackup[0], dst, backend, srcInstallPath, completion));
    }

    void resolveCloneVirtualSize(ZbsVolumeEncryptionBackend backend, String srcInstallPath, String sourceLinkedVolumeUuid,
                                 CreateVolumeSpec dst, ReturnValueCompletion completion) {
        AsyncSafeAspect.proceed(ajc$tjp, this, ZbsEncryptedVolumeCloner$AjcClosure11::new, backend, srcInstallPath, sourceLinkedVolumeUuid, dst, completion);
    }

    static final void resolveCloneVirtualSize_aroundBody10(ZbsEncryptedVolumeCloner self, ZbsVolumeEncryptionBackend backend, String srcInstallPath,
                                                           String sourceLinkedVolumeUuid, CreateVolumeSpec dst, ReturnValueCompletion completion, JoinPoint jp) {
        // A null sourceLinkedVolumeUuid is passed straight on to the backend, which is the case
        // cloneFromImage_aroundBody0 uses.
        backend.resolveSourceInstallPath(srcInstallPath, sourceLinkedVolumeUuid,
                new ZbsEncryptedVolumeCloner$1(self, completion, new AsyncBackup[0], backend, srcInstallPath, dst, completion));
    }

    static void access$0(ZbsEncryptedVolumeCloner self, ZbsVolumeEncryptionBackend backend, String srcInstallPath, String resolvedSrcInstallPath,
                         CreateVolumeSpec dst, ReturnValueCompletion completion) {
        // Stats are read at the resolved path, while ZbsEncryptedVolumeCloner$6 keeps the source
        // path the caller gave.
        backend.stats(resolvedSrcInstallPath, new ZbsEncryptedVolumeCloner$6(self, completion, new AsyncBackup[0], completion, dst, srcInstallPath));
    }

    void onBackingCloned(ZbsVolumeEncryptionBackend backend, VolumeStats backing, CreateVolumeSpec dst, ReturnValueCompletion completion) {
        // The backing's install path becomes the source of the next clone, and ParentUriCompletion
        // keeps the backing's stats.
        cloneFromImage(backend, backing.getInstallPath(), dst,
                new ParentUriCompletion(this, completion, new AsyncBackup[0], backing, completion, backend));
    }

    void cloneFromImage(ZbsVolumeEncryptionBackend backend, String srcInstallPath, CreateVolumeSpec dst, ReturnValueCompletion completion) {
        AsyncSafeAspect.proceed(ajc$tjp, this, ZbsEncryptedVolumeCloner$AjcClosure1::new, backend, srcInstallPath, dst, completion);
    }

    // the LUKS volume takes the backing's virtual size
    static final void cloneFromImage_aroundBody0(ZbsEncryptedVolumeCloner self, ZbsVolumeEncryptionBackend backend, String srcInstallPath,
                                                  CreateVolumeSpec dst, ReturnValueCompletion completion, JoinPoint jp) {
        self.resolveCloneVirtualSize(backend, srcInstallPath, null, dst,
                new ZbsEncryptedVolumeCloner$2(self, completion, new AsyncBackup[0], backend, srcInstallPath, dst, completion));
    }

    static void access$1(ZbsEncryptedVolumeCloner self, ZbsVolumeEncryptionBackend backend, String resolvedSrcInstallPath, CreateVolumeSpec dst,
                         Long size, ReturnValueCompletion completion) {
        // The destination is prepared at the given size before the host clone, and
        // ZbsEncryptedVolumeCloner$3 carries on with the resolved source path.
        backend.prepareInstallPath(dst.getInstallPath(), size,
                new ZbsEncryptedVolumeCloner$3(self, completion, new AsyncBackup[0], backend, resolvedSrcInstallPath, dst, completion));
    }

    static void access$2(ZbsEncryptedVolumeCloner self, ZbsVolumeEncryptionBackend backend, String srcInstallPath, String dstInstallPath,
                         CreateVolumeSpec dst, ReturnValueCompletion completion) {
        // The host is chosen from the primary storage's host status map as it is stored in the
        // database.
        PrimaryStorageVO ps = Platform.getComponent(DatabaseFacade.class).findByUuid(dst.getPrimaryStorageUuid(), PrimaryStorageVO.class);
        // The lowest connected host uuid in string order is picked, so the choice is stable. For
        // example, {h2: Connected, h1: Connected, h3: Disconnected} yields h1, while a missing
        // storage, a missing map or no connected host all yield null.
        String hostUuid = ps == null || ps.getHostStatus() == null ? null : ps.getHostStatus().entrySet().stream()
                .filter(e -> "Connected".equals(e.getValue())).map(Map.Entry::getKey).sorted().findFirst().orElse(null);
        if (hostUuid == null) {
            // No task is queued when no host qualifies, and the caller gets an operr naming both
            // the storage and the volume.
            completion.fail(Platform.operr("no host is connected to the primary storage[uuid:%s] to clone the encrypted volume[uuid:%s]",
                    dst.getPrimaryStorageUuid(), dst.getUuid()));
            return;
        }
        // The clone runs as a chain task keyed by host uuid, so clones sent to the same host run
        // one after another.
        Platform.getComponent(ThreadFacade.class).chainSubmit(
                new ZbsEncryptedVolumeCloner$4(self, backend, hostUuid, srcInstallPath, dstInstallPath, dst, completion));
    }
}
