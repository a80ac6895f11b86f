/*
 * Runs a primary storage on an external block-storage cluster. It turns each storage message into
 * calls on ExternalStorageController and replies with the stats or result the controller reports.
 * handleMessage passes most messages through safe to static handlers that take the storage as
 * their first argument; four go to private methods, and the rest fall to the base class. Paths
 * derive from the storage url: url/volume-<uuid> for volumes and url/image-<uuid> for image
 * caches, with "@" joining a volume path and a snapshot uuid. Image caches are recorded as
 * ImageCacheVO rows, downloads of one image are queued one at a time, and new volumes are clones
 * of a cache.
 */
package org.fenlario.storage.addon.primary;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.aspectj.lang.JoinPoint;
import org.fenlario.core.Platform;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.header.core.*;
import org.fenlario.header.image.ImageInventory;
import org.fenlario.header.message.*;
import org.fenlario.header.storage.addon.primary.*;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.*;
import org.fenlario.storage.encrypt.ZbsEncryptedVolumeCloner;
import org.fenlario.storage.primary.*;
import org.fenlario.utils.Beans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A primary storage on an external block-storage cluster, driven through its controller. Volumes
 * of an image are thin clones of that image's cache, downloaded from the backup storage once.
 */
public class ExternalPrimaryStorage extends PrimaryStorageBase {
    private static final Logger logger = LoggerFactory.getLogger(ExternalPrimaryStorage.class);

    /**
     * Every operation on the cluster goes through this controller, which reports back by
     * completion. It is looked up once, when the storage object is built.
     */
    private final ExternalStorageController controller = Platform.getComponent(ExternalStorageController.class);

    public ExternalPrimaryStorage(PrimaryStorageVO self) {
        super(self);
    }

    @Override
    public void handleMessage(Message msg) {
        // Cases match by type; any type not listed goes to the base class. A type listed here
        // reaches the base only if its handler hands it on, as the host-status and chain-delete
        // handlers do.
        switch (msg) {
            case APICleanUpImageCacheOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure5::new, m);
            case UpdatePrimaryStorageHostStatusMsg m -> safe(ExternalPrimaryStorage$AjcClosure7::new, m);
            case CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure31::new, m);
            case CreateTemplateFromVolumeOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure33::new, m);
            case DownloadDataVolumeToPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure35::new, m);
            case GetInstallPathForDataVolumeDownloadMsg m -> safe(ExternalPrimaryStorage$AjcClosure45::new, m);
            case GetVolumeBackingChainFromPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure47::new, m);
            case DeleteVolumeChainOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure51::new, m);
            case DeleteVolumeBitsOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure53::new, m);
            case DeleteVolumeOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure55::new, m);
            case DeleteBitsOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure57::new, m);
            case DeleteImageCacheOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure59::new, m);
            case DownloadIsoToPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure61::new, m);
            case DeleteIsoFromPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure63::new, m);
            case AskVolumeSnapshotCapabilityMsg m -> safe(ExternalPrimaryStorage$AjcClosure65::new, m);
            case SyncVolumeSizeOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure67::new, m);
            case EstimateVolumeTemplateSizeOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure69::new, m);
            case BatchSyncVolumeSizeOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure71::new, m);
            case MergeVolumeSnapshotOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure73::new, m);
            case FlattenVolumeOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure75::new, m);
            case DeleteSnapshotOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure77::new, m);
            case RevertVolumeFromSnapshotOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure79::new, m);
            case ReInitRootVolumeFromTemplateOnPrimaryStorageMsg m -> safe(ExternalPrimaryStorage$AjcClosure81::new, m);
            case AskInstallPathForNewSnapshotMsg m -> safe(ExternalPrimaryStorage$AjcClosure83::new, m);
            // These four run directly rather than through safe.
            case InstantiateVolumeOnPrimaryStorageMsg m -> handle(m);
            case TakeSnapshotMsg m -> handle(m);
            case CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg m -> handle(m);
            case ShrinkVolumeSnapshotOnPrimaryStorageMsg m -> handle(m);
            default -> super.handleMessage(msg);
        }
    }

    private String volumePath(String volumeUuid) {
        return self.getUrl() + "/volume-" + volumeUuid;
    }

    /**
     * Prefers the path recorded on the volume row, because paths made by re-init or encryption
     * conversion carry a suffix. Falls back to the derived path when the row or its path is
     * missing.
     */
    private String volumeInstallPath(String volumeUuid) {
        VolumeVO vo = dbf.findByUuid(volumeUuid, VolumeVO.class);
        return vo == null || vo.getInstallPath() == null ? volumePath(volumeUuid) : vo.getInstallPath();
    }

    private String imageCachePath(String imageUuid) {
        return self.getUrl() + "/image-" + imageUuid;
    }

    private static String templateUrl(String backupStorageUuid, String imageUuid) {
        return String.format("bs://%s/template-%s", backupStorageUuid, imageUuid);
    }

    /**
     * Carries only uuid, size and encryption. The primary storage uuid is filled in later, and
     * only for encrypted clones.
     */
    private static CreateVolumeSpec spec(VolumeInventory volume) {
        CreateVolumeSpec spec = new CreateVolumeSpec();
        spec.setUuid(volume.getUuid());
        spec.setSize(volume.getSize());
        spec.setEncrypted(volume.isEncrypted());
        return spec;
    }

    /** Replies the stats in a reply whose fields have their names. */
    private ReturnValueCompletion<VolumeStats> replyingStats(Message msg, Class<? extends MessageReply> type) {
        return replying(msg, stats -> bus.reply(msg, Beans.copy(stats, type)));
    }

    private ImageCacheVO findImageCache(String imageUuid) {
        // Matches on both this storage's uuid and the image uuid, so a cache of the same image on
        // another primary storage is not found. Returns null when there is no match.
        return dbf.find(ImageCacheVO.class, c -> self.getUuid().equals(c.getPrimaryStorageUuid()) && imageUuid.equals(c.getImageUuid()));
    }

    /**
     * Records a cache whose bits are already on the cluster. Its size is the bytes held
     * (actualSize), not the virtual size.
     */
    private ImageCacheVO saveImageCache(String imageUuid, VolumeStats stats) {
        ImageCacheVO cache = new ImageCacheVO();
        cache.setPrimaryStorageUuid(self.getUuid());
        cache.setImageUuid(imageUuid);
        cache.setInstallPath(stats.getInstallPath());
        cache.setSize(stats.getActualSize());
        return dbf.persistAndRefresh(cache);
    }

    @Override
    protected void connectHook(ConnectParam param, Completion completion) {
        // On success the stored capacity is refreshed from the cluster's totals before success is
        // reported; a failed connect leaves the capacity unchanged.
        controller.connect(self.getUrl(), on(completion, capacity -> {
            updateCapacity(capacity.getTotalCapacity(), capacity.getAvailableCapacity());
            completion.success();
        }, completion::fail));
    }

    @Override
    protected void pingHook(Completion completion) {
        // Reuses connect but ignores the capacity it returns, so a ping never updates capacity.
        controller.connect(self.getUrl(), on(completion, capacity -> completion.success(), completion::fail));
    }

    @Override
    protected void deleteBitsHook(String installPath, String hypervisorType, Completion completion) {
        controller.delete(installPath, completion);
    }

    @Override
    protected void downloadTemplateHook(DownloadVolumeTemplateToPrimaryStorageMsg msg, ReturnValueCompletion<VolumeStats> completion) {
        // Only the uuid and the template url are set, so the backup storage is found purely from
        // the message's uuids. The clone goes to the volume's derived path, and verify is off.
        ImageInventory image = new ImageInventory();
        image.setUuid(msg.getImageUuid());
        image.setBackupStorageInstallPath(templateUrl(msg.getBackupStorageUuid(), msg.getImageUuid()));
        CreateVolumeSpec spec = new CreateVolumeSpec();
        spec.setUuid(msg.getVolumeUuid());
        spec.setSize(msg.getSize());
        downloadImageTo(image, spec, volumePath(msg.getVolumeUuid()), false, completion);
    }

    /** The volume is copied to a fresh path, so snapshots may keep the old bits; those are left to the caller. */
    @Override
    protected void convertVolumeEncryptionHook(ConvertVolumeEncryptionOnPrimaryStorageMsg msg, ReturnValueCompletion<String> completion) {
        String path = volumeInstallPath(msg.getVolumeUuid());
        String converted = volumePath(msg.getVolumeUuid()) + "-" + Platform.getUuid();
        // If the volume already has the requested encryption, its current path is returned and
        // nothing is copied. Otherwise the result is a fresh path such as url/volume-v1-<new
        // uuid>.
        if (dbf.findByUuid(msg.getVolumeUuid(), VolumeVO.class).isEncrypted() == msg.isEncrypted()) {
            completion.success(path);
            return;
        }
        controller.copyVolume(path, converted, on(completion, stats -> completion.success(converted), completion::fail));
    }

    @Override
    protected void cancelJobHook(String cancellationApiId, Completion completion) {
        controller.cancelJob(cancellationApiId, completion);
    }

    /** The ISO's image cache is deleted from the storage. */
    @Override
    protected void detachIsoHook(String isoUuid, Completion completion) {
        ImageCacheVO cache = findImageCache(isoUuid);
        // With no cache row this hook fails. DeleteIsoFromPrimaryStorageMsg checks for the row
        // first and replies success instead.
        if (cache == null) {
            completion.fail(Platform.operr("primary storage[uuid:%s] holds no cache of the ISO[uuid:%s]", self.getUuid(), isoUuid));
            return;
        }
        // The row is removed only after the cluster has deleted the bits, so a failed delete keeps
        // the row that points at them.
        controller.delete(cache.getInstallPath(), then(completion, () -> {
            dbf.remove(cache);
            completion.success();
        }, completion::fail));
    }

    @Override
    protected void rebaseVolumeBackingFileHook(RebaseVolumeBackingFileOnPrimaryStorageMsg msg, Completion completion) {
        controller.rebase(msg.getInstallPath(), msg.getBackingInstallPath(), completion);
    }

    @Override
    protected void scanVmMetadataHook(ReturnValueCompletion<List<String>> completion) {
        controller.scanVmMetadata(self.getUrl(), completion);
    }

    @Override
    protected void cleanupVmMetadataHook(Predicate<String> vmInstanceUuidFilter, Completion completion) {
        controller.cleanupVmMetadata(self.getUrl(), vmInstanceUuidFilter, completion);
    }

    private void handOn(Message msg) {
        // Lets the static handlers reach the base class's handling, which handleMessage's own
        // switch would otherwise shadow for the types it lists.
        super.handleMessage(msg);
    }

    static final void handle_aroundBody4(ExternalPrimaryStorage ps, APICleanUpImageCacheOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Cleaning is left to the ImageCacheCleaner component, keyed by this storage's uuid. The
        // reply is an empty success once the cleaner calls done.
        Platform.getComponent(ImageCacheCleaner.class).cleanUpImageCache(ps.self.getUuid(), done(msg, () -> ps.bus.reply(msg, CloudBus.createReply(msg))));
    }

    /** A host's view of the storage counts only while the cluster answers; the base records it. */
    static final void handle_aroundBody6(ExternalPrimaryStorage ps, UpdatePrimaryStorageHostStatusMsg msg, JoinPoint jp) {
        ps.pingHook(then(msg, () -> ps.handOn(msg), e -> ps.bus.replyError(msg, e)));
    }

    static final void handle_aroundBody30(ExternalPrimaryStorage ps, CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Both paths reply the same way: with the cache's path and its stored size.
        Consumer<ImageCacheVO> done = cache -> {
            CreateImageCacheFromVolumeSnapshotOnPrimaryStorageReply reply = new CreateImageCacheFromVolumeSnapshotOnPrimaryStorageReply();
            reply.setInstallPath(cache.getInstallPath());
            reply.setActualSize(cache.getSize());
            ps.bus.reply(msg, reply);
        };
        ImageCacheVO cache = ps.findImageCache(msg.getImageUuid());
        // An existing cache is reused as is, with no fresh copy of the snapshot and no check of
        // its bits.
        if (cache != null) {
            done.accept(cache);
            return;
        }
        // Otherwise the snapshot's bits are copied to the cache path, e.g. url/image-i1, and a row
        // is saved before the reply.
        ps.controller.copyVolume(msg.getSnapshotInstallPath(), ps.imageCachePath(msg.getImageUuid()),
                ps.replying(msg, stats -> done.accept(ps.saveImageCache(msg.getImageUuid(), stats))));
    }

    static final void handle_aroundBody32(ExternalPrimaryStorage ps, CreateTemplateFromVolumeOnPrimaryStorageMsg msg, JoinPoint jp) {
        String url = templateUrl(msg.getBackupStorageUuid(), msg.getImageUuid());
        // The reply's backup path is the url built above. Its size and format come from the stats
        // of the upload.
        ps.controller.upload(msg.getInstallPath(), url, ps.replying(msg, stats -> {
            CreateTemplateFromVolumeOnPrimaryStorageReply reply = new CreateTemplateFromVolumeOnPrimaryStorageReply();
            reply.setBackupStorageInstallPath(url);
            reply.setActualSize(stats.getActualSize());
            reply.setFormat(stats.getFormat());
            ps.bus.reply(msg, reply);
        }));
    }

    static final void handle_aroundBody34(ExternalPrimaryStorage ps, DownloadDataVolumeToPrimaryStorageMsg msg, JoinPoint jp) {
        // Writes straight to the install path the message gives, with no image cache involved.
        ps.controller.download(msg.getImage().getBackupStorageInstallPath(), msg.getInstallPath(),
                ps.replyingStats(msg, DownloadDataVolumeToPrimaryStorageReply.class));
    }

    void downloadImageCache(ImageInventory image, ReturnValueCompletion<ImageCacheVO> completion) {
        // The entry point without verify, so any recorded cache is returned untouched.
        safe(ExternalPrimaryStorage$AjcClosure37::new, image, completion);
    }

    static final void downloadImageCache_aroundBody36(ExternalPrimaryStorage ps, ImageInventory image, ReturnValueCompletion<ImageCacheVO> completion, JoinPoint jp) {
        ps.downloadImageCache(image, false, completion);
    }

    /** verify: download a known cache again if the cluster lost its bits. */
    void downloadImageCache(ImageInventory image, boolean verify, ReturnValueCompletion<ImageCacheVO> completion) {
        safe(ExternalPrimaryStorage$AjcClosure39::new, image, verify, completion);
    }

    /** One download of an image at a time, so a second asker finds the first one's cache. */
    static final void downloadImageCache_aroundBody38(ExternalPrimaryStorage ps, ImageInventory image, boolean verify, ReturnValueCompletion<ImageCacheVO> completion, JoinPoint jp) {
        // The queue name joins the storage and image uuids, e.g. image-cache-p1-i1, so different
        // images or storages are not held behind each other. chain.next runs before the completion
        // in both branches, so the slot is freed first.
        ps.inQueue(String.format("image-cache-%s-%s", ps.self.getUuid(), image.getUuid()), completion, chain -> ps.doDownloadImageCache(image, verify, on(completion, cache -> {
            chain.next();
            completion.success(cache);
        }, e -> {
            chain.next();
            completion.fail(e);
        })));
    }

    void doDownloadImageCache(ImageInventory image, boolean verify, ReturnValueCompletion<ImageCacheVO> completion) {
        safe(ExternalPrimaryStorage$AjcClosure41::new, image, verify, completion);
    }

    static final void doDownloadImageCache_aroundBody40(ExternalPrimaryStorage ps, ImageInventory image, boolean verify, ReturnValueCompletion<ImageCacheVO> completion, JoinPoint jp) {
        // There are three cases. With no row, the image is downloaded from its backup path and
        // recorded. With a row and no verify, the row is returned. With a row and verify, the
        // cluster is asked for the cached bits' stats.
        ImageCacheVO cache = ps.findImageCache(image.getUuid());
        if (cache == null) {
            ps.controller.download(image.getBackupStorageInstallPath(), ps.imageCachePath(image.getUuid()),
                    on(completion, stats -> completion.success(ps.saveImageCache(image.getUuid(), stats)), completion::fail));
        } else if (!verify) {
            completion.success(cache);
        } else {
            // Any stats failure is taken to mean the bits are gone. The row is removed and the
            // body reruns once with verify off, so it cannot loop. Calling the body directly keeps
            // it inside the queue slot already held.
            ps.controller.stats(cache.getInstallPath(), on(completion, stats -> completion.success(cache), e -> {
                logger.warn(String.format("the image cache[%s] is gone from the storage, download it again: %s", cache.getInstallPath(), e));
                ps.dbf.remove(cache);
                doDownloadImageCache_aroundBody40(ps, image, false, completion, jp);
            }));
        }
    }

    void downloadImageTo(ImageInventory image, CreateVolumeSpec dst, String installPath, boolean verify, ReturnValueCompletion<VolumeStats> completion) {
        safe(ExternalPrimaryStorage$AjcClosure43::new, image, dst, installPath, verify, completion);
    }

    static final void downloadImageTo_aroundBody42(ExternalPrimaryStorage ps, ImageInventory image, CreateVolumeSpec dst, String installPath, boolean verify, ReturnValueCompletion<VolumeStats> completion, JoinPoint jp) {
        ps.downloadImageCache(image, verify, on(completion, cache -> {
            // Encrypted targets are cloned by ZbsEncryptedVolumeCloner and all others by the
            // controller. Both write to the given path and pass the stats to the completion.
            if (dst.isEncrypted()) {
                // This is the only place the storage uuid is put on a spec.
                dst.setPrimaryStorageUuid(ps.self.getUuid());
                new ZbsEncryptedVolumeCloner().cloneFromImage(cache.getInstallPath(), installPath, null, dst, completion);
            } else {
                ps.controller.cloneVolume(cache.getInstallPath(), installPath, dst, completion);
            }
        }, completion::fail));
    }

    static final void handle_aroundBody44(ExternalPrimaryStorage ps, GetInstallPathForDataVolumeDownloadMsg msg, JoinPoint jp) {
        GetInstallPathForDataVolumeDownloadReply reply = new GetInstallPathForDataVolumeDownloadReply();
        // Derived, not read from the volume row, so the same uuid always gets the same path.
        reply.setInstallPath(ps.volumePath(msg.getVolumeUuid()));
        ps.bus.reply(msg, reply);
    }

    static final void handle_aroundBody46(ExternalPrimaryStorage ps, GetVolumeBackingChainFromPrimaryStorageMsg msg, JoinPoint jp) {
        // Starts from an empty list, so the volume's own path is never part of the chain, only its
        // ancestors.
        ps.getParentChain(msg.getInstallPath(), new ArrayList<>(), ps.replying(msg, chain -> {
            GetVolumeBackingChainFromPrimaryStorageReply reply = new GetVolumeBackingChainFromPrimaryStorageReply();
            reply.setBackingChain(chain);
            ps.bus.reply(msg, reply);
        }));
    }

    void getParentChain(String installPath, List<String> chain, ReturnValueCompletion<List<String>> completion) {
        safe(ExternalPrimaryStorage$AjcClosure49::new, installPath, chain, completion);
    }

    static final void getParentChain_aroundBody48(ExternalPrimaryStorage ps, String installPath, List<String> chain, ReturnValueCompletion<List<String>> completion, JoinPoint jp) {
        // Makes one controller call per level and appends each parent until the controller reports
        // none. E.g. v -> s2 -> s1 gives [s2, s1], nearest first. The same list is mutated and
        // passed on to each call.
        ps.controller.getParent(installPath, on(completion, parent -> {
            if (parent == null) {
                completion.success(chain);
                return;
            }
            chain.add(parent);
            ps.getParentChain(parent, chain, completion);
        }, completion::fail));
    }

    /** The base deletes path by path and puts a path that cannot be deleted in the trash. */
    static final void handle_aroundBody50(ExternalPrimaryStorage ps, DeleteVolumeChainOnPrimaryStorageMsg msg, JoinPoint jp) {
        ps.handOn(msg);
    }

    static final void handle_aroundBody52(ExternalPrimaryStorage ps, DeleteVolumeBitsOnPrimaryStorageMsg msg, JoinPoint jp) {
        // This delete and the two that follow only remove bits at the given path; no database row
        // is touched.
        ps.controller.delete(msg.getInstallPath(), ps.replying(msg, () -> { }));
    }

    static final void handle_aroundBody54(ExternalPrimaryStorage ps, DeleteVolumeOnPrimaryStorageMsg msg, JoinPoint jp) {
        ps.controller.delete(msg.getInstallPath(), ps.replying(msg, () -> { }));
    }

    static final void handle_aroundBody56(ExternalPrimaryStorage ps, DeleteBitsOnPrimaryStorageMsg msg, JoinPoint jp) {
        ps.controller.delete(msg.getInstallPath(), ps.replying(msg, () -> { }));
    }

    static final void handle_aroundBody58(ExternalPrimaryStorage ps, DeleteImageCacheOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The bits are deleted first. Only on success are the cache rows with exactly that path
        // removed, and this applies to rows of every primary storage.
        ps.controller.delete(msg.getInstallPath(), ps.replying(msg, () -> ps.dbf.list(ImageCacheVO.class,
                c -> msg.getInstallPath().equals(c.getInstallPath())).forEach(ps.dbf::remove)));
    }

    static final void handle_aroundBody60(ExternalPrimaryStorage ps, DownloadIsoToPrimaryStorageMsg msg, JoinPoint jp) {
        // Takes the unverified path, so a recorded cache is returned without asking the cluster
        // whether its bits exist.
        ps.downloadImageCache(msg.getImage(), ps.replying(msg, cache -> {
            DownloadIsoToPrimaryStorageReply reply = new DownloadIsoToPrimaryStorageReply();
            reply.setInstallPath(cache.getInstallPath());
            ps.bus.reply(msg, reply);
        }));
    }

    static final void handle_aroundBody62(ExternalPrimaryStorage ps, DeleteIsoFromPrimaryStorageMsg msg, JoinPoint jp) {
        // No cache means there is nothing to delete, and the reply is an empty success.
        if (ps.findImageCache(msg.getImageUuid()) == null) {
            ps.bus.reply(msg, CloudBus.createReply(msg));
            return;
        }
        ps.detachIsoHook(msg.getImageUuid(), ps.replying(msg, () -> { }));
    }

    static final void handle_aroundBody64(ExternalPrimaryStorage ps, AskVolumeSnapshotCapabilityMsg msg, JoinPoint jp) {
        AskVolumeSnapshotCapabilityReply reply = new AskVolumeSnapshotCapabilityReply();
        // Always reports support, whatever the volume.
        reply.setSupport(true);
        ps.bus.reply(msg, reply);
    }

    static final void handle_aroundBody66(ExternalPrimaryStorage ps, SyncVolumeSizeOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The reply gets the stats' same-named fields; the next handler does the same for template
        // size.
        ps.controller.stats(msg.getInstallPath(), ps.replyingStats(msg, SyncVolumeSizeOnPrimaryStorageReply.class));
    }

    static final void handle_aroundBody68(ExternalPrimaryStorage ps, EstimateVolumeTemplateSizeOnPrimaryStorageMsg msg, JoinPoint jp) {
        ps.controller.stats(msg.getInstallPath(), ps.replyingStats(msg, EstimateVolumeTemplateSizeOnPrimaryStorageReply.class));
    }

    /** Volumes the cluster cannot report are left out of the reply. */
    static final void handle_aroundBody70(ExternalPrimaryStorage ps, BatchSyncVolumeSizeOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Keyed by volume uuid. An entry is added only when the stats call for that volume
        // succeeds.
        Map<String, Long> actualSizes = new ConcurrentHashMap<>();
        new While<>(msg.getVolumeUuidInstallPaths().entrySet()).each((e, whileCompletion) -> ps.controller.stats(e.getValue(), on(whileCompletion, stats -> {
            actualSizes.put(e.getKey(), stats.getActualSize());
            whileCompletion.done();
        }, err -> {
            logger.warn(String.format("cannot sync the size of the volume[uuid:%s]: %s", e.getKey(), err));
            whileCompletion.done();
        }))).run(allDone(msg, errors -> {
            BatchSyncVolumeSizeOnPrimaryStorageReply reply = new BatchSyncVolumeSizeOnPrimaryStorageReply();
            reply.setActualSizes(actualSizes);
            ps.bus.reply(msg, reply);
        }));
    }

    static final void handle_aroundBody72(ExternalPrimaryStorage ps, MergeVolumeSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        ps.getParentChain(msg.getInstallPath(), new ArrayList<>(), ps.replying(msg, chain -> {
            // Only when the snapshot's path is among the volume's ancestors is the volume
            // flattened. Otherwise the reply is an empty success and nothing changes.
            if (chain.contains(msg.getSnapshotInstallPath())) {
                ps.controller.flattenVolume(msg.getInstallPath(), ps.replying(msg, stats -> ps.bus.reply(msg, CloudBus.createReply(msg))));
            } else {
                ps.bus.reply(msg, CloudBus.createReply(msg));
            }
        }));
    }

    static final void handle_aroundBody74(ExternalPrimaryStorage ps, FlattenVolumeOnPrimaryStorageMsg msg, JoinPoint jp) {
        ps.controller.flattenVolume(msg.getInstallPath(), ps.replyingStats(msg, FlattenVolumeOnPrimaryStorageReply.class));
    }

    static final void handle_aroundBody76(ExternalPrimaryStorage ps, DeleteSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        ps.controller.delete(msg.getSnapshotInstallPath(), ps.replying(msg, () -> { }));
    }

    static final void handle_aroundBody78(ExternalPrimaryStorage ps, RevertVolumeFromSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The new install path and virtual size come from the controller's stats, not from the
        // message.
        ps.controller.revertVolume(msg.getSnapshotInstallPath(), ps.replying(msg, stats -> {
            RevertVolumeFromSnapshotOnPrimaryStorageReply reply = new RevertVolumeFromSnapshotOnPrimaryStorageReply();
            reply.setNewVolumeInstallPath(stats.getInstallPath());
            reply.setSize(stats.getSize());
            ps.bus.reply(msg, reply);
        }));
    }

    /** A new clone of the template's cache; the old bits stay while snapshots need them. */
    static final void handle_aroundBody80(ExternalPrimaryStorage ps, ReInitRootVolumeFromTemplateOnPrimaryStorageMsg msg, JoinPoint jp) {
        VolumeInventory volume = msg.getVolume();
        // Only the image uuid is set, and the cache is found by it. Verify is on, so the cached
        // bits are checked before cloning.
        ImageInventory image = new ImageInventory();
        image.setUuid(volume.getRootImageUuid());
        // A fresh suffixed path, e.g. url/volume-v1-<new uuid>, so the new clone never lands on
        // the old bits.
        String installPath = ps.volumePath(volume.getUuid()) + "-" + Platform.getUuid();
        ps.downloadImageTo(image, spec(volume), installPath, true, ps.replying(msg, stats -> {
            ReInitRootVolumeFromTemplateOnPrimaryStorageReply reply = new ReInitRootVolumeFromTemplateOnPrimaryStorageReply();
            reply.setNewVolumeInstallPath(installPath);
            // The old bits are deleted only after the clone succeeds. A failed delete is just
            // logged, the reply still reports success, and the old bits stay on the cluster.
            ps.controller.delete(volume.getInstallPath(), then(msg, () -> ps.bus.reply(msg, reply), e -> {
                logger.warn(String.format("cannot delete the old bits[%s] of the volume[uuid:%s]: %s", volume.getInstallPath(), volume.getUuid(), e));
                ps.bus.reply(msg, reply);
            }));
        }));
    }

    static final void handle_aroundBody82(ExternalPrimaryStorage ps, AskInstallPathForNewSnapshotMsg msg, JoinPoint jp) {
        AskInstallPathForNewSnapshotReply reply = new AskInstallPathForNewSnapshotReply();
        // The volume's recorded path plus "@" and the snapshot uuid, e.g. url/volume-v1@s1. This
        // keeps a snapshot beside a suffixed path too.
        reply.setSnapshotInstallPath(ps.volumeInstallPath(msg.getVolumeUuid()) + "@" + msg.getSnapshotUuid());
        ps.bus.reply(msg, reply);
    }

    private void handle(InstantiateVolumeOnPrimaryStorageMsg msg) {
        VolumeInventory volume = msg.getVolume();
        // The message's own inventory is filled with what the cluster reports and then sent back
        // in the reply.
        ReturnValueCompletion<VolumeStats> done = replying(msg, stats -> {
            volume.setInstallPath(stats.getInstallPath());
            volume.setSize(stats.getSize());
            volume.setActualSize(stats.getActualSize());
            volume.setFormat(stats.getFormat());
            InstantiateVolumeOnPrimaryStorageReply reply = new InstantiateVolumeOnPrimaryStorageReply();
            reply.setVolume(volume);
            bus.reply(msg, reply);
        });
        // With no image, an empty volume is created at the derived path. With an image, the volume
        // is cloned from that image's cache, which is downloaded first if there is no row, and
        // verify is off.
        if (msg.getImage() == null) {
            controller.createVolume(volumePath(volume.getUuid()), spec(volume), done);
        } else {
            downloadImageTo(msg.getImage(), spec(volume), volumePath(volume.getUuid()), false, done);
        }
    }

    private void handle(TakeSnapshotMsg msg) {
        // The source is the volume's recorded path. The reply size is the bytes the new snapshot
        // holds, not the virtual size.
        controller.createSnapshot(volumeInstallPath(msg.getVolumeUuid()), msg.getSnapshotInstallPath(), replying(msg, stats -> {
            TakeSnapshotReply reply = new TakeSnapshotReply();
            reply.setSize(stats.getActualSize());
            bus.reply(msg, reply);
        }));
    }

    private void handle(CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg msg) {
        // Only the uuid is set; size and encryption stay unset on this spec.
        CreateVolumeSpec spec = new CreateVolumeSpec();
        spec.setUuid(msg.getVolumeUuid());
        controller.cloneVolume(msg.getSnapshotInstallPath(), volumePath(msg.getVolumeUuid()), spec,
                replyingStats(msg, CreateVolumeFromVolumeSnapshotOnPrimaryStorageReply.class));
    }

    /** The cluster keeps snapshots thin: a shrunk snapshot's size is the bytes it holds. */
    private void handle(ShrinkVolumeSnapshotOnPrimaryStorageMsg msg) {
        // Nothing is changed on the cluster; the snapshot is only measured.
        controller.stats(msg.getSnapshotInstallPath(), replying(msg, stats -> {
            ShrinkVolumeSnapshotOnPrimaryStorageReply reply = new ShrinkVolumeSnapshotOnPrimaryStorageReply();
            reply.setSize(stats.getActualSize());
            bus.reply(msg, reply);
        }));
    }
}
