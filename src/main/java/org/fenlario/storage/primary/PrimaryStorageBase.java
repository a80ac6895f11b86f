/*
 * Runs the per-storage jobs for one primary storage. handleMessage picks a handler by message
 * type, and most handlers pass their work through safe() into the AsyncSafeAspect advice. Connect,
 * attach, detach and API delete are queued on the storage's own chain, so they run one at a time.
 * All handlers share the cached row self. They reload it before reading, and change() writes it
 * back under a lock on dbf. A subclass supplies connectHook and pingHook and may override the
 * other hooks; the defaults fail with a not-supported error. The small adapters on, then, done,
 * allDone and onReply turn lambdas into the completion and callback types the bus and the hooks
 * expect.
 */
package org.fenlario.storage.primary;

import static org.fenlario.core.Platform.operr;

import java.util.*;
import java.util.function.*;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.*;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.*;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.*;
import org.fenlario.header.core.*;
import org.fenlario.header.core.trash.*;
import org.fenlario.header.errorcode.*;
import org.fenlario.header.host.*;
import org.fenlario.header.message.*;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.*;
import org.fenlario.utils.Beans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** One primary storage: the per-storage jobs, with hooks for the work only its type can do. */
public abstract class PrimaryStorageBase {
    static final Logger logger = LoggerFactory.getLogger(PrimaryStorageBase.class);
    /**
     * The single join point given to every safe() call, whichever method is being run; the static
     * block builds it once.
     */
    private static final JoinPoint.StaticPart ajc$tjp;

    static {
        Factory factory = new Factory("PrimaryStorageBase.java", PrimaryStorageBase.class);
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handle",
                "org.fenlario.storage.primary.PrimaryStorageBase", "", "", "", "void"), 1);
    }

    /**
     * Not final because reload() and change() replace it with the freshly loaded row; other code
     * sees whatever was loaded last.
     */
    protected PrimaryStorageVO self;
    protected final CloudBus bus = Platform.getComponent(CloudBus.class);
    protected final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    protected final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);

    /**
     * Carries no fields; connect() always passes a fresh instance to connectHook.
     */
    public static class ConnectParam {
    }

    public PrimaryStorageBase(PrimaryStorageVO self) {
        this.self = self;
    }

    /**
     * Must end by calling the completion once: success leads doConnect to store "Connected",
     * failure leads it to store "Disconnected".
     */
    protected abstract void connectHook(ConnectParam param, Completion completion);

    /**
     * On success the ping handler replies with the inventory if the stored status is "Connected",
     * and otherwise reconnects; on failure it stores "Disconnected" and replies with the error.
     */
    protected abstract void pingHook(Completion completion);

    /**
     * This default and the other hook defaults below fail at once with notSupported, so a message
     * reaching a type that does not override the hook gets an error reply rather than no reply.
     */
    protected void deleteBitsHook(String installPath, String hypervisorType, Completion completion) {
        completion.fail(notSupported("deleting bits"));
    }

    protected void downloadTemplateHook(DownloadVolumeTemplateToPrimaryStorageMsg msg, ReturnValueCompletion<VolumeStats> completion) {
        completion.fail(notSupported("downloading a volume template"));
    }

    protected void convertVolumeEncryptionHook(ConvertVolumeEncryptionOnPrimaryStorageMsg msg, ReturnValueCompletion<String> completion) {
        completion.fail(notSupported("converting volume encryption"));
    }

    protected void cancelJobHook(String cancellationApiId, Completion completion) {
        completion.fail(notSupported("cancelling a job"));
    }

    protected void detachIsoHook(String isoUuid, Completion completion) {
        completion.fail(notSupported("detaching an ISO"));
    }

    protected void rebaseVolumeBackingFileHook(RebaseVolumeBackingFileOnPrimaryStorageMsg msg, Completion completion) {
        completion.fail(notSupported("rebasing a backing file"));
    }

    /**
     * The strings given to success become the reply's VM instance metadata in scanVmMetadata.
     */
    protected void scanVmMetadataHook(ReturnValueCompletion<List<String>> completion) {
        completion.fail(notSupported("scanning VM metadata"));
    }

    /**
     * The predicate tests a VM instance uuid: the single-VM cleanup matches only the message's
     * uuid, and the cleanup-all message passes one that accepts every uuid.
     */
    protected void cleanupVmMetadataHook(Predicate<String> vmInstanceUuidFilter, Completion completion) {
        completion.fail(notSupported("cleaning up VM metadata"));
    }

    /**
     * For example, "deleting bits" on a storage of type T gives "deleting bits is not supported by
     * primary storage type T".
     */
    private ErrorCode notSupported(String what) {
        return operr("%s is not supported by primary storage type %s", what, self.getType());
    }

    /**
     * Dispatches on the runtime type with a pattern switch. SyncPrimaryStorageCapacityMsg goes
     * straight to recalculateCapacity, and the volume-chain delete handler does not pass through
     * safe(). Any other type gets an error reply naming its class.
     */
    public void handleMessage(Message msg) {
        switch (msg) {
            case ConnectPrimaryStorageMsg m -> handle(m);
            case ReconnectPrimaryStorageMsg m -> handle(m);
            case PingPrimaryStorageMsg m -> handle(m);
            case ChangePrimaryStorageStatusMsg m -> handle(m);
            case UpdatePrimaryStorageHostStatusMsg m -> handle(m);
            case APIAttachPrimaryStorageToClusterMsg m -> handle(m);
            case DetachPrimaryStorageFromClusterMsg m -> handle(m);
            case PrimaryStorageDeletionMsg m -> handle(m);
            case APIDeletePrimaryStorageMsg m -> handle(m);
            case APITakeoverPrimaryStorageMsg m -> handle(m);
            case RecalculatePrimaryStorageCapacityMsg m -> handle(m);
            case SyncPrimaryStorageCapacityMsg m -> recalculateCapacity(m);
            case PrimaryStorageReportPhysicalCapacityMsg m -> handle(m);
            case CleanUpTrashOnPrimaryStroageMsg m -> handle(m);
            case CheckInstallPathInTrashMsg m -> handle(m);
            case ScanVmInstanceMetadataFromPrimaryStorageMsg m -> handle(m);
            case APIScanVmInstanceMetadataFromPrimaryStorageMsg m -> handle(m);
            case CleanupVmInstanceMetadataOnPrimaryStorageMsg m -> handle(m);
            case CleanupAllVmMetadataOnPrimaryStorageMsg m -> handle(m);
            case CancelJobOnPrimaryStorageMsg m -> handle(m);
            case DetachIsoOnPrimaryStorageMsg m -> handle(m);
            case RebaseVolumeBackingFileOnPrimaryStorageMsg m -> handle(m);
            case ConvertVolumeEncryptionOnPrimaryStorageMsg m -> handle(m);
            case DeleteVolumeChainOnPrimaryStorageMsg m -> handle(m);
            case DownloadVolumeTemplateToPrimaryStorageMsg m -> handle(m);
            default -> bus.replyError(msg, operr("primary storage[uuid:%s] cannot handle the message %s",
                    self.getUuid(), msg.getClass().getName()));
        }
    }

    /** Runs a woven body in the async-safe advice; a subclass's closures come here too. */
    protected void safe(Function<Object[], AroundClosure> closure, Object... args) {
        AsyncSafeAspect.proceed(ajc$tjp, this, closure, args);
    }

    /**
     * Callers pass the message or the enclosing completion as the backup, and every async step
     * below is built this way.
     */
    protected static <T> ReturnValueCompletion<T> on(AsyncBackup backup, Consumer<T> success, Consumer<ErrorCode> fail) {
        return new ReturnValueCompletion<>(backup) {
            @Override
            public void success(T value) {
                success.accept(value);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                fail.accept(errorCode);
            }
        };
    }

    /**
     * Same as on(), for completions that carry no value.
     */
    protected static Completion then(AsyncBackup backup, Runnable success, Consumer<ErrorCode> fail) {
        return new Completion(backup) {
            @Override
            public void success() {
                success.run();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                fail.accept(errorCode);
            }
        };
    }

    protected static NoErrorCompletion done(AsyncBackup backup, Runnable done) {
        return new NoErrorCompletion(backup) {
            @Override
            public void done() {
                done.run();
            }
        };
    }

    /**
     * The callback receives the errors collected by a While run once every item has called done.
     */
    protected static WhileDoneCompletion allDone(AsyncBackup backup, Consumer<ErrorCodeList> done) {
        return new WhileDoneCompletion(backup) {
            @Override
            public void done(ErrorCodeList errors) {
                done.accept(errors);
            }
        };
    }

    protected static CloudBusCallBack onReply(AsyncBackup backup, Consumer<MessageReply> run) {
        return new CloudBusCallBack(backup) {
            @Override
            public void run(MessageReply reply) {
                run.accept(reply);
            }
        };
    }

    /**
     * The success consumer must send the reply itself. Any failure becomes an error reply to the
     * same message.
     */
    protected <T> ReturnValueCompletion<T> replying(Message msg, Consumer<T> success) {
        return on(msg, success, e -> bus.replyError(msg, e));
    }

    /** Runs first, then gives the message its plain reply; a failure is the error reply. */
    protected Completion replying(Message msg, Runnable first) {
        return then(msg, () -> {
            first.run();
            bus.reply(msg, CloudBus.createReply(msg));
        }, e -> bus.replyError(msg, e));
    }

    /**
     * The signature is both the sync key and the task name. Every body here ends each path with
     * chain.next(), directly or through a completion; without it, the next task with the same
     * signature would not start.
     */
    protected void inQueue(String signature, AsyncBackup backup, Consumer<SyncTaskChain> body) {
        thdf.chainSubmit(new ChainTask(backup) {
            @Override
            public String getSyncSignature() {
                return signature;
            }

            @Override
            public void run(SyncTaskChain chain) {
                body.accept(chain);
            }

            @Override
            public String getName() {
                return signature;
            }
        });
    }

    /**
     * A storage with uuid "abc" queues on "primary-storage-abc", so only jobs for the same storage
     * wait on each other.
     */
    private String queue() {
        return "primary-storage-" + self.getUuid();
    }

    private PrimaryStorageVO reload() {
        self = dbf.reload(self);
        return self;
    }

    /**
     * Reload, mutate, save and refresh all happen under one lock on the shared dbf component, so
     * two changes made through this method never interleave their read and write. The lambda
     * receives the reloaded self, which is why lambdas that touch clusters() on self still change
     * the object that gets saved.
     */
    private void change(Consumer<PrimaryStorageVO> change) {
        synchronized (dbf) {
            change.accept(reload());
            self = dbf.updateAndRefresh(self);
        }
    }

    /**
     * Installs an empty list on self when none is stored, so callers can add or remove. The list
     * belongs to self, so an edit is saved only when it happens inside change().
     */
    private List<String> clusters() {
        if (self.getAttachedClusterUuids() == null) {
            self.setAttachedClusterUuids(new ArrayList<>());
        }
        return self.getAttachedClusterUuids();
    }

    /**
     * Reloads before building the inventory, so the reply shows what is stored rather than a stale
     * copy.
     */
    private void replyInventory(Message msg) {
        PrimaryStorageReply reply = new PrimaryStorageReply();
        reply.setInventory(PrimaryStorageInventory.valueOf(reload()));
        bus.reply(msg, reply);
    }

    /**
     * Connect, reconnect, takeover, and a ping that finds the storage not connected all come here.
     * The task goes through access$2 to doConnect, replies with the inventory or the error, and
     * frees the queue on both paths.
     */
    private void connect(Message msg) {
        inQueue(queue(), msg, chain -> access$2(this, new ConnectParam(), then(msg, () -> {
            replyInventory(msg);
            chain.next();
        }, e -> {
            bus.replyError(msg, e);
            chain.next();
        })));
    }

    private void doConnect(ConnectParam param, Completion completion) {
        safe(PrimaryStorageBase$AjcClosure29::new, param, completion);
    }

    static final void doConnect_aroundBody28(PrimaryStorageBase base, ConnectParam param, Completion completion, JoinPoint jp) {
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new PrimaryStorageBase$AjcClosure5(new Object[]{base, param, completion, jp}), jp);
    }

    /**
     * Stores "Connecting" before calling the hook. The result then overwrites it with "Connected"
     * or "Disconnected", so a finished attempt never leaves "Connecting" behind. Each step is its
     * own write through change().
     */
    static final void doConnect_aroundBody4(PrimaryStorageBase base, ConnectParam param, Completion completion, JoinPoint jp) {
        base.change(v -> v.setStatus("Connecting"));
        base.connectHook(param, then(completion, () -> {
            base.change(v -> v.setStatus("Connected"));
            completion.success();
        }, e -> {
            base.change(v -> v.setStatus("Disconnected"));
            completion.fail(e);
        }));
    }

    static void access$2(PrimaryStorageBase base, ConnectParam param, Completion completion) {
        base.safe(PrimaryStorageBase$AjcClosure113::new, param, completion);
    }

    static final void access$2_aroundBody112(PrimaryStorageBase base, ConnectParam param, Completion completion, JoinPoint jp) {
        base.doConnect(param, completion);
    }

    private void handle(ConnectPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure31::new, msg);
    }

    static final void handle_aroundBody30(PrimaryStorageBase base, ConnectPrimaryStorageMsg msg, JoinPoint jp) {
        base.connect(msg);
    }

    private void handle(ReconnectPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure23::new, msg);
    }

    static final void handle_aroundBody22(PrimaryStorageBase base, ReconnectPrimaryStorageMsg msg, JoinPoint jp) {
        base.connect(msg);
    }

    private void handle(APITakeoverPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure45::new, msg);
    }

    static final void handle_aroundBody44(PrimaryStorageBase base, APITakeoverPrimaryStorageMsg msg, JoinPoint jp) {
        base.connect(msg);
    }

    private void handle(PingPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure27::new, msg);
    }

    /**
     * A storage whose ping succeeds while it is stored as "Connecting" or "Disconnected" is
     * reconnected, and the reply then comes from connect().
     */
    static final void handle_aroundBody26(PrimaryStorageBase base, PingPrimaryStorageMsg msg, JoinPoint jp) {
        base.pingHook(then(msg, () -> {
            if ("Connected".equals(base.reload().getStatus())) {
                base.replyInventory(msg);
            } else {
                base.connect(msg);
            }
        }, e -> {
            base.change(v -> v.setStatus("Disconnected"));
            base.bus.replyError(msg, e);
        }));
    }

    private void handle(ChangePrimaryStorageStatusMsg msg) {
        safe(PrimaryStorageBase$AjcClosure25::new, msg);
    }

    static final void handle_aroundBody24(PrimaryStorageBase base, ChangePrimaryStorageStatusMsg msg, JoinPoint jp) {
        // Only these three values are accepted. Any other, such as "Maintenance", gets an argument
        // error and leaves the row unchanged.
        if (!List.of("Connected", "Disconnected", "Connecting").contains(msg.getStatus())) {
            base.bus.replyError(msg, Platform.argerr("unknown primary storage status %s", msg.getStatus()));
            return;
        }
        base.change(v -> v.setStatus(msg.getStatus()));
        base.replyInventory(msg);
    }

    private void handle(UpdatePrimaryStorageHostStatusMsg msg) {
        safe(PrimaryStorageBase$AjcClosure19::new, msg);
    }

    static final void handle_aroundBody18(PrimaryStorageBase base, UpdatePrimaryStorageHostStatusMsg msg, JoinPoint jp) {
        // Creates the map if none is stored. A second report for the same host uuid replaces the
        // earlier status.
        base.change(v -> {
            v.setHostStatus(v.getHostStatus() == null ? new HashMap<>() : v.getHostStatus());
            v.getHostStatus().put(msg.getHostUuid(), msg.getStatus());
        });
        base.replyInventory(msg);
    }

    private void handle(APIAttachPrimaryStorageToClusterMsg msg) {
        // done(msg, chain::next) means the queue moves on only when the body calls
        // completion.done().
        inQueue(queue(), msg, chain -> access$5(this, msg, done(msg, chain::next)));
    }

    static void access$5(PrimaryStorageBase base, APIAttachPrimaryStorageToClusterMsg msg, NoErrorCompletion completion) {
        base.safe(PrimaryStorageBase$AjcClosure115::new, msg, completion);
    }

    static final void access$5_aroundBody114(PrimaryStorageBase base, APIAttachPrimaryStorageToClusterMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // Reloads first so the duplicate check sees clusters attached by earlier queued tasks. A
        // duplicate gets an error and frees the queue without calling attachHook.
        base.reload();
        if (base.clusters().contains(msg.getClusterUuid())) {
            base.bus.replyError(msg, operr("primary storage[uuid:%s] is already attached to cluster[uuid:%s]",
                    base.self.getUuid(), msg.getClusterUuid()));
            completion.done();
            return;
        }
        // The cluster is recorded only after the hook succeeds, so a failed hook leaves the
        // attached list as it was.
        base.attachHook(msg.getClusterUuid(), then(msg, () -> {
            base.change(v -> base.clusters().add(msg.getClusterUuid()));
            base.replyInventory(msg);
            completion.done();
        }, e -> {
            base.bus.replyError(msg, e);
            completion.done();
        }));
    }

    /**
     * By default this succeeds without doing anything, so attaching needs only the duplicate check
     * unless a subclass overrides it.
     */
    protected void attachHook(String clusterUuid, Completion completion) {
        safe(PrimaryStorageBase$AjcClosure3::new, clusterUuid, completion);
    }

    static final void attachHook_aroundBody2(PrimaryStorageBase base, String clusterUuid, Completion completion, JoinPoint jp) {
        completion.success();
    }

    private void handle(DetachPrimaryStorageFromClusterMsg msg) {
        safe(PrimaryStorageBase$AjcClosure37::new, msg);
    }

    static final void handle_aroundBody36(PrimaryStorageBase base, DetachPrimaryStorageFromClusterMsg msg, JoinPoint jp) {
        // Queued like attach, but with no hook. The uuid is removed only if present; otherwise the
        // reply is an error. Both paths free the queue.
        base.inQueue(base.queue(), msg, chain -> {
            base.reload();
            if (base.clusters().contains(msg.getClusterUuid())) {
                base.change(v -> base.clusters().remove(msg.getClusterUuid()));
                base.replyInventory(msg);
            } else {
                base.bus.replyError(msg, operr("primary storage[uuid:%s] is not attached to cluster[uuid:%s]",
                        base.self.getUuid(), msg.getClusterUuid()));
            }
            chain.next();
        });
    }

    private void handle(PrimaryStorageDeletionMsg msg) {
        safe(PrimaryStorageBase$AjcClosure39::new, msg);
    }

    static final void handle_aroundBody38(PrimaryStorageBase base, PrimaryStorageDeletionMsg msg, JoinPoint jp) {
        // Refuses while any cluster is attached: with clusters [c1] the reply is an error listing
        // [c1], and the row stays. This path is not queued.
        base.reload();
        if (!base.clusters().isEmpty()) {
            base.bus.replyError(msg, operr("primary storage[uuid:%s] is still attached to clusters %s",
                    base.self.getUuid(), base.clusters()));
            return;
        }
        base.dbf.removeByPrimaryKey(base.self.getUuid(), PrimaryStorageVO.class);
        base.bus.reply(msg, new MessageReply());
    }

    private void handle(APIDeletePrimaryStorageMsg msg) {
        inQueue(queue(), msg, chain -> access$8(this, msg, done(msg, chain::next)));
    }

    static void access$8(PrimaryStorageBase base, APIDeletePrimaryStorageMsg msg, NoErrorCompletion completion) {
        base.safe(PrimaryStorageBase$AjcClosure117::new, msg, completion);
    }

    static final void access$8_aroundBody116(PrimaryStorageBase base, APIDeletePrimaryStorageMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // Clears the attached clusters and saves the row first, so the deletion check triggered by
        // the message below finds no clusters.
        base.change(v -> base.clusters().clear());
        PrimaryStorageDeletionMsg dmsg = new PrimaryStorageDeletionMsg();
        dmsg.setPrimaryStorageUuid(msg.getPrimaryStorageUuid());
        // Routes the deletion message by this storage's uuid to the "storage.primary" service. Its
        // reply decides the API reply, and the queue is freed only once that reply arrives.
        base.bus.makeTargetServiceIdByResourceUuid(dmsg, "storage.primary", msg.getPrimaryStorageUuid());
        base.bus.send(dmsg, onReply(msg, reply -> {
            if (reply.isSuccess()) {
                base.bus.reply(msg, new MessageReply());
            } else {
                base.bus.replyError(msg, reply.getError());
            }
            completion.done();
        }));
    }

    private void handle(RecalculatePrimaryStorageCapacityMsg msg) {
        safe(PrimaryStorageBase$AjcClosure21::new, msg);
    }

    static final void handle_aroundBody20(PrimaryStorageBase base, RecalculatePrimaryStorageCapacityMsg msg, JoinPoint jp) {
        base.recalculateCapacity(msg);
    }

    /**
     * Used capacity is the volume service's figure plus the sizes of this storage's image caches,
     * and available is total minus used. For example, total 1000, volumes 300 and caches of 50 and
     * 150 give available 500.
     */
    private void recalculateCapacity(Message msg) {
        VolumeReportPrimaryStorageCapacityUsageMsg umsg = new VolumeReportPrimaryStorageCapacityUsageMsg();
        umsg.setPrimaryStorageUuid(self.getUuid());
        bus.makeLocalServiceId(umsg, "volume");
        bus.send(umsg, onReply(msg, reply -> {
            if (!reply.isSuccess()) {
                bus.replyError(msg, reply.getError());
                return;
            }
            long used = reply.<VolumeReportPrimaryStorageCapacityUsageReply>castReply().getUsedCapacity()
                    + dbf.list(ImageCacheVO.class, c -> self.getUuid().equals(c.getPrimaryStorageUuid())).stream().mapToLong(ImageCacheVO::getSize).sum();
            change(v -> v.setAvailableCapacity(v.getTotalCapacity() - used));
            replyInventory(msg);
        }));
    }

    private void handle(PrimaryStorageReportPhysicalCapacityMsg msg) {
        safe(PrimaryStorageBase$AjcClosure43::new, msg);
    }

    static final void handle_aroundBody42(PrimaryStorageBase base, PrimaryStorageReportPhysicalCapacityMsg msg, JoinPoint jp) {
        // Stores the reported figures and then replies with the reloaded inventory.
        base.updateCapacity(msg.getTotalCapacity(), msg.getAvailableCapacity());
        base.replyInventory(msg);
    }

    protected void updateCapacity(long total, long avail) {
        // Passes through the AsyncBackupAspect advice and then the LogSafeAspect advice before the
        // body below runs.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new PrimaryStorageBase$AjcClosure41(new Object[]{this, total, avail}));
    }

    static final void updateCapacity_aroundBody40(PrimaryStorageBase base, long total, long avail) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(base,
                new PrimaryStorageBase$AjcClosure9(new Object[]{base, total, avail}));
    }

    /**
     * The physical fields are always overwritten. The logical total and available are seeded only
     * while the total is 0. For example, a first report of 1000/800 sets both pairs, and a later
     * 1200/700 changes only the physical pair.
     */
    static final void updateCapacity_aroundBody8(PrimaryStorageBase base, long total, long avail) {
        base.change(v -> {
            v.setTotalPhysicalCapacity(total);
            v.setAvailablePhysicalCapacity(avail);
            if (v.getTotalCapacity() == 0) {
                v.setTotalCapacity(total);
                v.setAvailableCapacity(avail);
            }
        });
    }

    static void access$0(PrimaryStorageBase base, long size, ReturnValueCompletion<Long> completion) {
        base.safe(PrimaryStorageBase$AjcClosure111::new, size, completion);
    }

    /**
     * Compares the reloaded logical available capacity with the requested size, and succeeds with
     * the available figure. With 100 available, a size of 150 fails; a size of 100 passes.
     */
    static final void access$0_aroundBody110(PrimaryStorageBase base, Long size, ReturnValueCompletion<Long> completion, JoinPoint jp) {
        long avail = base.reload().getAvailableCapacity();
        if (avail < size) {
            completion.fail(operr("primary storage[uuid:%s] has %s bytes available, %s needed", base.self.getUuid(), avail, size));
        } else {
            completion.success(avail);
        }
    }

    protected void checkIfBackupStorageAttachedToMyZone(String bsUuid) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new PrimaryStorageBase$AjcClosure33(new Object[]{this, bsUuid}));
    }

    static final void checkIfBackupStorageAttachedToMyZone_aroundBody32(PrimaryStorageBase base, String bsUuid) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(base,
                new PrimaryStorageBase$AjcClosure7(new Object[]{base, bsUuid}));
    }

    /**
     * A backup storage that cannot be found passes without error. One that is found but has no
     * zone list, or lacks this storage's zone, makes this throw rather than reply.
     */
    static final void checkIfBackupStorageAttachedToMyZone_aroundBody6(PrimaryStorageBase base, String bsUuid) {
        BackupStorageVO bs = base.dbf.findByUuid(bsUuid, BackupStorageVO.class);
        if (bs != null && (bs.getAttachedZoneUuids() == null || !bs.getAttachedZoneUuids().contains(base.self.getZoneUuid()))) {
            throw new IllegalStateException(String.format("backup storage[uuid:%s] is not attached to zone[uuid:%s] of primary storage[uuid:%s]",
                    bsUuid, base.self.getZoneUuid(), base.self.getUuid()));
        }
    }

    private void handle(DownloadVolumeTemplateToPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure15::new, msg);
    }

    /**
     * The zone check runs first and throws. The capacity check, the hook and the reply then follow
     * as a chain of completions, and a failure at any step becomes an error reply through
     * replying().
     */
    static final void handle_aroundBody14(PrimaryStorageBase base, DownloadVolumeTemplateToPrimaryStorageMsg msg, JoinPoint jp) {
        base.checkIfBackupStorageAttachedToMyZone(msg.getBackupStorageUuid());
        access$0(base, msg.getSize(), base.replying(msg, avail -> base.downloadTemplateHook(msg, base.replying(msg, stats -> {
            base.bus.reply(msg, Beans.copy(stats, DownloadVolumeTemplateToPrimaryStorageReply.class));
        }))));
    }

    private void handle(CleanUpTrashOnPrimaryStroageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure11::new, msg);
    }

    static final void handle_aroundBody10(PrimaryStorageBase base, CleanUpTrashOnPrimaryStroageMsg msg, JoinPoint jp) {
        // Entries add themselves to cleaned from their own completions, hence the synchronized
        // list.
        List<InstallPathRecycleInventory> cleaned = Collections.synchronizedList(new ArrayList<>());
        List<InstallPathRecycleInventory> trash = base.dbf.list(InstallPathRecycleVO.class,
                t -> base.self.getUuid().equals(t.getStorageUuid())).stream().map(InstallPathRecycleInventory::valueOf).toList();
        new While<>(trash).each((inv, wc) -> base.lambda$3(cleaned, inv, wc)).run(allDone(msg, errs -> {
            CleanUpTrashOnPrimaryStroageReply reply = new CleanUpTrashOnPrimaryStroageReply();
            reply.setInventories(cleaned);
            // The reply always lists the entries that were cleaned, and it carries an error only
            // if some failed. For example, 2 failures out of 5 give "failed to clean up 2 of 5
            // trash entries: [...]". An empty trash gives an empty list and no error.
            if (!errs.getCauses().isEmpty()) {
                reply.setError(operr("failed to clean up %s of %s trash entries: %s", errs.getCauses().size(), trash.size(),
                        errs.getCauses().stream().map(ErrorCode::getDetails).toList()));
            }
            base.bus.reply(msg, reply);
        }));
    }

    private void lambda$3(List<InstallPathRecycleInventory> cleaned, InstallPathRecycleInventory inv, WhileCompletion wc) {
        safe(PrimaryStorageBase$AjcClosure121::new, cleaned, inv, wc);
    }

    /**
     * A deleted entry loses its row and is added to cleaned. A failed one keeps its row for a
     * later cleanup and adds an error naming its id and path. Both paths call wc.done().
     */
    static final void lambda$3_aroundBody120(PrimaryStorageBase base, List<InstallPathRecycleInventory> cleaned, InstallPathRecycleInventory inv, WhileCompletion wc, JoinPoint jp) {
        base.deleteBitsHook(inv.getInstallPath(), inv.getHypervisorType(), then(wc, () -> {
            base.dbf.removeByPrimaryKey(inv.getId(), InstallPathRecycleVO.class);
            cleaned.add(inv);
            wc.done();
        }, e -> {
            wc.addError(operr("trash %s[%s]: %s", inv.getId(), inv.getInstallPath(), e.getDetails()));
            wc.done();
        }));
    }

    private void handle(CheckInstallPathInTrashMsg msg) {
        safe(PrimaryStorageBase$AjcClosure13::new, msg);
    }

    static final void handle_aroundBody12(PrimaryStorageBase base, CheckInstallPathInTrashMsg msg, JoinPoint jp) {
        // Matches the exact install path among this storage's trash rows only. The reply's trash
        // id is null when nothing matches.
        InstallPathRecycleVO t = base.dbf.find(InstallPathRecycleVO.class,
                r -> base.self.getUuid().equals(r.getStorageUuid()) && msg.getInstallPath().equals(r.getInstallPath()));
        CheckInstallPathInTrashReply reply = new CheckInstallPathInTrashReply();
        reply.setTrashId(t == null ? null : t.getId());
        base.bus.reply(msg, reply);
    }

    /**
     * Takes the paths in order with step, and never reports a failure: the collected errors are
     * ignored and the reply is always a plain success.
     */
    private void handle(DeleteVolumeChainOnPrimaryStorageMsg msg) {
        HypervisorType hv = HypervisorType.valueOf(msg.getHypervisorType());
        new While<>(msg.getInstallPaths()).step((path, wc) -> lambda$0(msg, hv, path, wc))
                .run(allDone(msg, errs -> bus.reply(msg, new MessageReply())));
    }

    private void lambda$0(DeleteVolumeChainOnPrimaryStorageMsg msg, HypervisorType hv, String path, WhileCompletion wc) {
        safe(PrimaryStorageBase$AjcClosure119::new, msg, hv, path, wc);
    }

    static final void lambda$0_aroundBody118(PrimaryStorageBase base, DeleteVolumeChainOnPrimaryStorageMsg msg, HypervisorType hv, String path, WhileCompletion wc, JoinPoint jp) {
        // A path that cannot be deleted is logged and saved as a trash row under the message's
        // storage uuid. The trash cleanup lists rows by that uuid, so it finds the path later.
        base.deleteBitsHook(path, hv.toString(), then(wc, wc::done, e -> {
            logger.warn(String.format("cannot delete %s, put it in the trash: %s", path, e));
            InstallPathRecycleVO t = new InstallPathRecycleVO();
            t.setStorageUuid(msg.getPrimaryStorageUuid());
            t.setInstallPath(path);
            t.setHypervisorType(hv.toString());
            base.dbf.persist(t);
            wc.done();
        }));
    }

    private void handle(ScanVmInstanceMetadataFromPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure101::new, msg);
    }

    static final void handle_aroundBody100(PrimaryStorageBase base, ScanVmInstanceMetadataFromPrimaryStorageMsg msg, JoinPoint jp) {
        base.scanVmMetadata(msg);
    }

    /**
     * Shared by the internal and the API scan messages, which get the same reply type.
     */
    private void scanVmMetadata(Message msg) {
        scanVmMetadataHook(replying(msg, metadata -> {
            ScanVmInstanceMetadataFromPrimaryStorageReply reply = new ScanVmInstanceMetadataFromPrimaryStorageReply();
            reply.setVmInstanceMetadata(metadata);
            bus.reply(msg, reply);
        }));
    }

    private void handle(APIScanVmInstanceMetadataFromPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure109::new, msg);
    }

    static final void handle_aroundBody108(PrimaryStorageBase base, APIScanVmInstanceMetadataFromPrimaryStorageMsg msg, JoinPoint jp) {
        base.scanVmMetadata(msg);
    }

    private void handle(CleanupVmInstanceMetadataOnPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure103::new, msg);
    }

    static final void handle_aroundBody102(PrimaryStorageBase base, CleanupVmInstanceMetadataOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The empty action means success gets the plain reply. The cancel, detach-ISO and rebase
        // handlers below reply the same way.
        base.cleanupVmMetadataHook(vm -> vm.equals(msg.getVmInstanceUuid()), base.replying(msg, () -> { }));
    }

    private void handle(CleanupAllVmMetadataOnPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure105::new, msg);
    }

    static final void handle_aroundBody104(PrimaryStorageBase base, CleanupAllVmMetadataOnPrimaryStorageMsg msg, JoinPoint jp) {
        base.cleanupVmMetadataHook(vm -> true, base.replying(msg, () -> { }));
    }

    private void handle(CancelJobOnPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure35::new, msg);
    }

    static final void handle_aroundBody34(PrimaryStorageBase base, CancelJobOnPrimaryStorageMsg msg, JoinPoint jp) {
        base.cancelJobHook(msg.getCancellationApiId(), base.replying(msg, () -> { }));
    }

    private void handle(DetachIsoOnPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure17::new, msg);
    }

    static final void handle_aroundBody16(PrimaryStorageBase base, DetachIsoOnPrimaryStorageMsg msg, JoinPoint jp) {
        base.detachIsoHook(msg.getIsoUuid(), base.replying(msg, () -> { }));
    }

    private void handle(RebaseVolumeBackingFileOnPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure107::new, msg);
    }

    static final void handle_aroundBody106(PrimaryStorageBase base, RebaseVolumeBackingFileOnPrimaryStorageMsg msg, JoinPoint jp) {
        base.rebaseVolumeBackingFileHook(msg, base.replying(msg, () -> { }));
    }

    private void handle(ConvertVolumeEncryptionOnPrimaryStorageMsg msg) {
        safe(PrimaryStorageBase$AjcClosure1::new, msg);
    }

    static final void handle_aroundBody0(PrimaryStorageBase base, ConvertVolumeEncryptionOnPrimaryStorageMsg msg, JoinPoint jp) {
        VolumeVO vol = base.dbf.findByUuid(msg.getVolumeUuid(), VolumeVO.class);
        // Fails before calling the hook when the volume is missing or lives on another primary
        // storage.
        if (vol == null || !base.self.getUuid().equals(vol.getPrimaryStorageUuid())) {
            base.bus.replyError(msg, operr("volume[uuid:%s] is not on primary storage[uuid:%s]", msg.getVolumeUuid(), base.self.getUuid()));
            return;
        }
        base.convertVolumeEncryptionHook(msg, base.replying(msg, installPath -> {
            // Reads the volume again after the hook, then stores the install path the hook
            // returned and the requested encryption flag, and replies with the saved inventory.
            VolumeVO v = base.dbf.findByUuid(msg.getVolumeUuid(), VolumeVO.class);
            v.setInstallPath(installPath);
            v.setEncrypted(msg.isEncrypted());
            ConvertVolumeEncryptionOnPrimaryStorageReply reply = new ConvertVolumeEncryptionOnPrimaryStorageReply();
            reply.setInventory(VolumeInventory.valueOf(base.dbf.updateAndRefresh(v)));
            base.bus.reply(msg, reply);
        }));
    }
}
