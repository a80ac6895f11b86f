/*
 * Removes the image caches of one primary storage that no volume uses, in stages. First each
 * backup-storage extension cleans its own cache. Then stale cache rows are turned into shadow
 * rows, the bits behind each shadow are deleted, and a flow resyncs capacity before
 * completion.done(). Asynchronous steps enter through AsyncSafeAspect by way of safe(), while the
 * four query helpers run their closures directly. Shadow rows are the state shared between runs: a
 * shadow survives a failed deletion and is picked up again by the next run.
 */
package org.fenlario.storage.primary;

import static org.fenlario.storage.primary.PrimaryStorageBase.allDone;
import static org.fenlario.storage.primary.PrimaryStorageBase.onReply;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.workflow.FlowChain;
import org.fenlario.header.core.*;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.storage.backup.BackupStoragePrimaryStorageExtensionPoint;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.*;
import org.fenlario.utils.Beans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Deletes the image caches of a primary storage that no volume uses any more, then resyncs its capacity. */
@SuppressWarnings("unchecked")
public class ImageCacheCleaner {
    static final Logger logger = LoggerFactory.getLogger(ImageCacheCleaner.class);
    private static final JoinPoint.StaticPart ajc$tjp;
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    private final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    static {
        Factory factory = new Factory("ImageCacheCleaner.java", ImageCacheCleaner.class);
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cleanUpImageCache",
                "org.fenlario.storage.primary.ImageCacheCleaner", "", "", "", "void"), 1);
    }

    /**
     * Every asynchronous step reaches its body through AsyncSafeAspect, always with the same join
     * point.
     */
    private void safe(Function<Object[], AroundClosure> closure, Object... args) {
        AsyncSafeAspect.proceed(ajc$tjp, this, closure, args);
    }

    public void cleanUpImageCache(String psUuid, NoErrorCompletion completion) {
        safe(ImageCacheCleaner$AjcClosure3::new, psUuid, completion);
    }

    private void cleanUpVolumeCache(String psUuid, boolean needDestruct, NoErrorCompletion completion) {
        safe(ImageCacheCleaner$AjcClosure1::new, psUuid, needDestruct, completion);
    }

    private void doCleanup(String psUuid, boolean needDestruct, NoErrorCompletion completion) {
        safe(ImageCacheCleaner$AjcClosure5::new, psUuid, needDestruct, completion);
    }

    static void access$2(ImageCacheCleaner self, String psUuid, NoErrorCompletion completion) {
        self.safe(ImageCacheCleaner$AjcClosure15::new, psUuid, completion);
    }

    private void lambda$0(boolean needDestruct, ImageCacheShadowVO shadow, WhileCompletion c) {
        safe(ImageCacheCleaner$AjcClosure17::new, needDestruct, shadow, c);
    }

    private void lambda$1(PrimaryStorageVO ps, NoErrorCompletion completion, String psUuid, BackupStoragePrimaryStorageExtensionPoint ext, WhileCompletion c) {
        safe(ImageCacheCleaner$AjcClosure19::new, ps, completion, psUuid, ext, c);
    }

    /**
     * The synchronous queries call their closures' run method directly, with no advice around
     * them.
     */
    private boolean volumeFindMissingImageUuid(String psUuid) {
        Object[] args = {this, psUuid};
        return (Boolean) new ImageCacheCleaner$AjcClosure7(args).run(args);
    }

    private List<Long> getStaleImageCacheIds(String psUuid) {
        Object[] args = {this, psUuid};
        return (List<Long>) new ImageCacheCleaner$AjcClosure9(args).run(args);
    }

    private List<ImageCacheShadowVO> createShadowImageCacheVOsForNewDeletedAndOld(String psUuid) {
        Object[] args = {this, psUuid};
        return (List<ImageCacheShadowVO>) new ImageCacheCleaner$AjcClosure11(args).run(args);
    }

    private List<ImageCacheShadowVO> createShadowImageCacheVOs(String psUuid) {
        Object[] args = {this, psUuid};
        return (List<ImageCacheShadowVO>) new ImageCacheCleaner$AjcClosure13(args).run(args);
    }

    /**
     * Cleanup is skipped entirely while a Creating volume on this storage has no root image uuid.
     * Such a volume cannot mark its cache as used, so that cache would otherwise count as stale
     * and be deleted.
     */
    static final void cleanUpVolumeCache_aroundBody0(ImageCacheCleaner self, String psUuid, boolean needDestruct, NoErrorCompletion completion, JoinPoint jp) {
        if (self.volumeFindMissingImageUuid(psUuid)) {
            logger.warn(String.format("a volume being created on primary storage[uuid:%s] has no image uuid yet, its image caches stay", psUuid));
            completion.done();
        } else {
            self.doCleanup(psUuid, needDestruct, completion);
        }
    }

    static final void cleanUpImageCache_aroundBody2(ImageCacheCleaner self, String psUuid, NoErrorCompletion completion, JoinPoint jp) {
        PrimaryStorageVO ps = self.dbf.findByUuid(psUuid, PrimaryStorageVO.class);
        if (ps == null) {
            // the storage is gone: only its cache rows go
            self.cleanUpVolumeCache(psUuid, false, completion);
            return;
        }
        // Each extension cleans this storage's cache for its backup storage, and once all of them
        // have run, access$2 starts the cleanup with needDestruct set to true.
        new While<>(Platform.getExtensions(BackupStoragePrimaryStorageExtensionPoint.class))
                .each((ext, c) -> self.lambda$1(ps, completion, psUuid, ext, c))
                .run(allDone(completion, errors -> access$2(self, psUuid, completion)));
    }

    static final void doCleanup_aroundBody4(ImageCacheCleaner self, String psUuid, boolean needDestruct, NoErrorCompletion completion, JoinPoint jp) {
        // The loop covers old shadows plus new ones, each handled by lambda$0, and any errors from
        // the loop are ignored before the capacity flow starts.
        new While<>(self.createShadowImageCacheVOsForNewDeletedAndOld(psUuid))
                .step((shadow, c) -> self.lambda$0(needDestruct, shadow, c))
                .run(allDone(completion, errors -> new FlowChain().setName("sync-capacity-after-image-cache-cleanup")
                        .then(new ImageCacheCleaner$9(self, needDestruct ? List.of(psUuid) : List.of()))
                        .done(new Finish(completion)).start()));
    }

    static final boolean volumeFindMissingImageUuid_aroundBody6(ImageCacheCleaner self, String psUuid) {
        // Returns true if any volume on this storage is Creating with a null root image uuid, and
        // false when there are no such volumes.
        return self.dbf.count(VolumeVO.class, v -> psUuid.equals(v.getPrimaryStorageUuid())
                && v.getStatus() == VolumeStatus.Creating && v.getRootImageUuid() == null) > 0;
    }

    static final List<Long> getStaleImageCacheIds_aroundBody8(ImageCacheCleaner self, String psUuid) {
        // Collects the root image uuids of every volume on this storage, of any status, and a null
        // uuid may end up in the set.
        Set<String> used = self.dbf.list(VolumeVO.class, v -> psUuid.equals(v.getPrimaryStorageUuid())).stream()
                .map(VolumeVO::getRootImageUuid).collect(Collectors.toSet());
        // A cache counts as stale when its image uuid is missing from that set. For example,
        // volumes on img-a with caches img-a (id 1) and img-b (id 2) give [2].
        return self.dbf.list(ImageCacheVO.class, c -> psUuid.equals(c.getPrimaryStorageUuid()) && !used.contains(c.getImageUuid()))
                .stream().map(ImageCacheVO::getId).toList();
    }

    /** New shadows and those a failed deletion left. */
    static final List<ImageCacheShadowVO> createShadowImageCacheVOsForNewDeletedAndOld_aroundBody10(ImageCacheCleaner self, String psUuid) {
        // Existing shadows are listed before new ones are created, so the shadows just persisted
        // are not returned twice.
        List<ImageCacheShadowVO> shadows = self.dbf.list(ImageCacheShadowVO.class, s -> psUuid.equals(s.getPrimaryStorageUuid()));
        shadows.addAll(self.createShadowImageCacheVOs(psUuid));
        return shadows;
    }

    static final List<ImageCacheShadowVO> createShadowImageCacheVOs_aroundBody12(ImageCacheCleaner self, String psUuid) {
        List<ImageCacheShadowVO> shadows = new ArrayList<>();
        // For each stale id, the cache row is copied into a persisted shadow before it is removed,
        // so its install path stays recorded.
        for (long id : self.getStaleImageCacheIds(psUuid)) {
            ImageCacheVO cache = self.dbf.findById(id, ImageCacheVO.class);
            shadows.add(self.dbf.persist(Beans.copy(cache, ImageCacheShadowVO.class)));
            self.dbf.remove(cache);
        }
        return shadows;
    }

    static final void access$2_aroundBody14(ImageCacheCleaner self, String psUuid, NoErrorCompletion completion, JoinPoint jp) {
        // The storage still exists on this path, so the bits behind each shadow are deleted on the
        // storage itself.
        self.cleanUpVolumeCache(psUuid, true, completion);
    }

    /** A failed deletion keeps its shadow, so the next cleanup tries again. */
    static final void lambda$0_aroundBody16(ImageCacheCleaner self, boolean needDestruct, ImageCacheShadowVO shadow, WhileCompletion c, JoinPoint jp) {
        // Without destruction, only the shadow row is dropped and no message is sent.
        if (!needDestruct) {
            self.dbf.remove(shadow);
            c.done();
            return;
        }
        DeleteImageCacheOnPrimaryStorageMsg msg = new DeleteImageCacheOnPrimaryStorageMsg();
        msg.setPrimaryStorageUuid(shadow.getPrimaryStorageUuid());
        msg.setInstallPath(shadow.getInstallPath());
        // Routes the message to the service instance for the shadow's primary storage.
        self.bus.makeTargetServiceIdByResourceUuid(msg, "storage.primary", msg.getPrimaryStorageUuid());
        self.bus.send(msg, onReply(c, reply -> {
            if (reply.isSuccess()) {
                self.dbf.remove(shadow);
            } else {
                logger.warn(String.format("cannot delete image cache[%s] on primary storage[uuid:%s]: %s",
                        shadow.getInstallPath(), shadow.getPrimaryStorageUuid(), reply.getError()));
            }
            // This is called on both branches so that the loop reaches the next shadow even after
            // a failure.
            c.done();
        }));
    }

    static final void lambda$1_aroundBody18(ImageCacheCleaner self, PrimaryStorageVO ps, NoErrorCompletion completion, String psUuid,
            BackupStoragePrimaryStorageExtensionPoint ext, WhileCompletion c, JoinPoint jp) {
        // The extension runs synchronously before c.done(), using an inventory built from the
        // storage row that was fetched when the cleanup began.
        ext.cleanupPrimaryCacheForBS(PrimaryStorageInventory.valueOf(ps));
        c.done();
    }

    /**
     * A flow end handler that finishes the caller's completion, which also serves as its backup.
     */
    static class Finish extends FlowDoneHandler {
        private final NoErrorCompletion completion;

        Finish(NoErrorCompletion completion) {
            super(completion);
            this.completion = completion;
        }

        @Override
        public void handle(Map data) {
            completion.done();
        }
    }
}
