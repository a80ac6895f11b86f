/*
 * Runs the operations on one volume snapshot, the self row, within its volume's snapshot tree.
 * Most work is queued under a per-volume signature, so work on one volume's tree runs as chain
 * tasks that share a queue, and each task ends by calling chain.next. Work on the stored bits is
 * sent to the snapshot's primary storage through toPs, while status changes go through the
 * all-or-nothing step in access$6_aroundBody58. Handlers are reached through weave with a closure
 * and run as static bodies that take the base. Deletion marks the subtree Deleting first, then
 * removes rows children first in per-snapshot queues.
 */
package org.fenlario.storage.snapshot;

import static org.fenlario.core.Platform.operr;

import java.util.*;
import java.util.function.*;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.*;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.*;
import org.fenlario.header.core.*;
import org.fenlario.header.errorcode.*;
import org.fenlario.header.message.*;
import org.fenlario.header.storage.backup.BackupStorageBackend;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.storage.snapshot.*;
import org.fenlario.header.storage.snapshot.VolumeSnapshotStatus.StatusEvent;
import org.fenlario.header.volume.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** One snapshot in its volume's snapshot tree; work on the tree runs in the volume's snapshot queue. */
public class VolumeSnapshotTreeBase {
    static final Logger logger = LoggerFactory.getLogger(VolumeSnapshotTreeBase.class);
    /**
     * Shared by every weave call in this class, whatever body the closure runs.
     */
    private static final JoinPoint.StaticPart ajc$tjp;

    static {
        Factory factory = new Factory("VolumeSnapshotTreeBase.java", VolumeSnapshotTreeBase.class);
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handle",
                "org.fenlario.storage.snapshot.VolumeSnapshotTreeBase", "", "", "", "void"), 1);
    }

    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);
    /**
     * The snapshot row this base acts on. Bodies that change its stored fields reload it first,
     * except take, which persists it as a new row.
     */
    private final VolumeSnapshotVO self;

    public VolumeSnapshotTreeBase(VolumeSnapshotVO self) {
        this.self = self;
    }

    public void handleMessage(Message msg) {
        // RevertVolumeSnapshotMsg is matched before the more general RevertVolumeSnapshotMessage
        // case, so it goes through its advised closure; both cases end in revert.
        switch (msg) {
            case RevertVolumeSnapshotMsg m -> weave(HandleRevertVolumeSnapshotClosure::new, this, m);
            case RevertVolumeSnapshotMessage m -> revert(m);
            case DeleteVolumeSnapshotMsg m -> weave(HandleDeleteVolumeSnapshotClosure::new, this, m);
            case VolumeSnapshotDeletionMsg m -> weave(HandleVolumeSnapshotDeletionClosure::new, this, m);
            case APIDeleteVolumeSnapshotMsg m -> weave(HandleApiDeleteVolumeSnapshotClosure::new, this, m);
            // Cancel is not queued. It runs at once and replies through replying, and its
            // completion has nothing to release.
            case CancelDeleteVolumeSnapshotMsg m -> access$1(this, m, replying(m, new NoErrorCompletion(m) {
                public void done() {
                }
            }));
            case InstantiateDataVolumeFromVolumeSnapshotMsg m -> queued(m, chain -> access$12(this, m, next(chain)));
            case CreateTemplateFromVolumeSnapshotMsg m -> queued(m, chain -> access$14(this, m, next(chain)));
            case CreateImageCacheFromVolumeSnapshotMsg m -> queued(m, chain -> access$15(this, m, next(chain)));
            // Shrink replies with the refreshed inventory or with the error, and frees the queue
            // either way.
            case APIShrinkVolumeSnapshotMsg m -> queued(m, chain -> access$17(this, m, new ReturnValueCompletion<VolumeSnapshotInventory>(m) {
                public void success(VolumeSnapshotInventory inv) {
                    APIShrinkVolumeSnapshotReply reply = new APIShrinkVolumeSnapshotReply();
                    reply.setInventory(inv);
                    reply(m, reply, next(chain));
                }

                public void fail(ErrorCode err) {
                    finish(m, err, next(chain));
                }
            }));
            case APIDeleteVolumeSnapshotFromBackupStorageMsg m -> queued(m, chain -> access$18(this, m, next(chain)));
            default -> bus.replyError(msg, operr("unknown message %s", msg.getClass().getName()));
        }
    }

    /** Takes this new snapshot of its volume as a child of the volume's current snapshot, which it then becomes. */
    void take(ReturnValueCompletion<VolumeSnapshotInventory> completion) {
        // Queued with no message, so the row-exists check is skipped: the row is only persisted
        // later in this same task.
        queued(null, chain -> {
            // Any failure reports to the caller and releases the queue; nothing has been written
            // to the database by then.
            Consumer<ErrorCode> fail = err -> {
                completion.fail(err);
                chain.next();
            };
            AskInstallPathForNewSnapshotMsg amsg = new AskInstallPathForNewSnapshotMsg();
            amsg.setVolumeUuid(self.getVolumeUuid());
            amsg.setSnapshotUuid(self.getUuid());
            toPs(amsg, fail, (AskInstallPathForNewSnapshotReply ar) -> {
                TakeSnapshotMsg tmsg = new TakeSnapshotMsg();
                tmsg.setVolumeUuid(self.getVolumeUuid());
                tmsg.setSnapshotInstallPath(ar.getSnapshotInstallPath());
                toPs(tmsg, fail, (TakeSnapshotReply tr) -> {
                    // The parent is read before self is persisted, so it is the volume's previous
                    // latest snapshot, or null for the volume's first one. setLatest runs after
                    // the persist, so the new row is included and becomes the only latest.
                    self.setParentUuid(ofVolume().stream().filter(VolumeSnapshotVO::isLatest).map(VolumeSnapshotVO::getUuid).findFirst().orElse(null));
                    self.setPrimaryStorageInstallPath(ar.getSnapshotInstallPath());
                    self.setSize(tr.getSize());
                    self.setStatus(VolumeSnapshotStatus.Ready);
                    dbf.persist(self);
                    setLatest(self.getUuid());
                    completion.success(inventory());
                    chain.next();
                });
            });
        });
    }

    private VolumeSnapshotInventory inventory() {
        // Reloaded, so the inventory shows what is stored rather than the fields held in self.
        return VolumeSnapshotInventory.valueOf(dbf.reload(self));
    }

    private List<VolumeSnapshotVO> ofVolume() {
        // Every snapshot row of the volume, read from the database on each call.
        return dbf.list(VolumeSnapshotVO.class, s -> s.getVolumeUuid().equals(self.getVolumeUuid()));
    }

    private VolumeTree tree() {
        // A tree rebuilt from the current rows on each call.
        return VolumeTree.fromInventories(ofVolume().stream().map(VolumeSnapshotInventory::valueOf).toList());
    }

    private void setLatest(String uuid) {
        // Writes every row of the volume so that exactly the given uuid ends up latest; an unknown
        // uuid leaves none latest.
        ofVolume().forEach(s -> {
            s.setLatest(s.getUuid().equals(uuid));
            dbf.update(s);
        });
    }

    private void queued(NeedReplyMessage msg, Consumer<SyncTaskChain> body) {
        // Takes, reverts, deletions and the other queued work on any snapshot of the same volume
        // share this one signature.
        inQueue("volume-snapshot-tree-" + self.getVolumeUuid(), chain -> {
            // The existence check runs when the task starts, not when it is queued, because an
            // earlier task in the queue may have deleted the snapshot. A missing row gets an error
            // and the chain moves on.
            if (msg == null || dbf.isExist(self.getUuid(), VolumeSnapshotVO.class)) {
                body.accept(chain);
            } else {
                bus.replyError(msg, operr("the volume snapshot[uuid:%s] is deleted", self.getUuid()));
                chain.next();
            }
        });
    }

    private void inQueue(String signature, Consumer<SyncTaskChain> body) {
        // The signature serves as both the sync signature and the task name.
        thdf.chainSubmit(new ChainTask(null) {
            public String getSyncSignature() {
                return signature;
            }

            public void run(SyncTaskChain chain) {
                body.accept(chain);
            }

            public String getName() {
                return signature;
            }
        });
    }

    /**
     * Adapts the chain to a NoErrorCompletion whose done moves the queue on.
     */
    private static NoErrorCompletion next(SyncTaskChain chain) {
        return new NoErrorCompletion(chain) {
            public void done() {
                chain.next();
            }
        };
    }

    /**
     * Turns a success or a failure into a reply to msg, followed by completion.done.
     */
    private Completion replying(NeedReplyMessage msg, NoErrorCompletion completion) {
        return new Completion(msg) {
            public void success() {
                finish(msg, null, completion);
            }

            public void fail(ErrorCode err) {
                finish(msg, err, completion);
            }
        };
    }

    private void finish(NeedReplyMessage msg, ErrorCode err, NoErrorCompletion completion) {
        // Success sends an empty MessageReply.
        if (err == null) {
            bus.reply(msg, new MessageReply());
        } else {
            bus.replyError(msg, err);
        }
        completion.done();
    }

    private void reply(NeedReplyMessage msg, MessageReply reply, NoErrorCompletion completion) {
        bus.reply(msg, reply);
        completion.done();
    }

    @SuppressWarnings("unchecked")
    private <T extends MessageReply> void toPs(PrimaryStorageNeedReplyMessage msg, Consumer<ErrorCode> fail, Consumer<T> ok) {
        // The message always goes to the primary storage that holds this snapshot, routed by that
        // storage's uuid to the primary storage service.
        msg.setPrimaryStorageUuid(self.getPrimaryStorageUuid());
        bus.makeTargetServiceIdByResourceUuid(msg, "storage.primary", self.getPrimaryStorageUuid());
        bus.send(msg, new CloudBusCallBack(null) {
            public void run(MessageReply r) {
                if (r.isSuccess()) {
                    ok.accept((T) r);
                } else {
                    fail.accept(r.getError());
                }
            }
        });
    }

    private static void weave(Function<Object[], AroundClosure> closure, VolumeSnapshotTreeBase base, Object... args) {
        AsyncSafeAspect.proceed(ajc$tjp, base, closure, args);
    }

    private void revert(RevertVolumeSnapshotMessage msg) {
        // Replies once the revert finishes, then releases the queue.
        queued(msg, chain -> access$2(this, msg, replying(msg, next(chain))));
    }

    private void deleteBy(NeedReplyMessage msg) {
        // Both delete messages become one VolumeSnapshotDeletionMsg sent to the local snapshot
        // service, and its reply is passed to the caller unchanged. The queued work happens only
        // when that message is handled.
        VolumeSnapshotDeletionMsg dmsg = new VolumeSnapshotDeletionMsg();
        dmsg.setSnapshotUuid(self.getUuid());
        bus.makeLocalServiceId(dmsg, "snapshot");
        bus.send(dmsg, new CloudBusCallBack(msg) {
            public void run(MessageReply r) {
                bus.reply(msg, r);
            }
        });
    }

    static final void handle_aroundBody4(VolumeSnapshotTreeBase base, RevertVolumeSnapshotMsg msg, JoinPoint jp) {
        base.revert(msg);
    }

    static final void handle_aroundBody6(VolumeSnapshotTreeBase base, DeleteVolumeSnapshotMsg msg, JoinPoint jp) {
        base.deleteBy(msg);
    }

    static final void handle_aroundBody8(VolumeSnapshotTreeBase base, VolumeSnapshotDeletionMsg msg, JoinPoint jp) {
        // The deletion message is the one that enters the volume queue.
        base.queued(msg, chain -> access$3(base, msg, next(chain)));
    }

    static final void handle_aroundBody50(VolumeSnapshotTreeBase base, APIDeleteVolumeSnapshotMsg msg, JoinPoint jp) {
        base.deleteBy(msg);
    }

    static void access$1(VolumeSnapshotTreeBase base, CancelDeleteVolumeSnapshotMsg msg, Completion completion) {
        weave(CancelDeleteVolumeSnapshotClosure::new, base, msg, completion);
    }

    /** Puts the snapshots of this subtree that are still being deleted back to Ready. */
    static final void access$1_aroundBody52(VolumeSnapshotTreeBase base, CancelDeleteVolumeSnapshotMsg msg, Completion completion, JoinPoint jp) {
        // Only descendants still in Deleting are moved back, and if there are none the cancel
        // fails. The ready event goes through the all-or-nothing status step.
        List<String> deleting = base.tree().findSnapshot(base.self.getUuid()).getDescendants().stream()
                .filter(i -> i.getStatus() == VolumeSnapshotStatus.Deleting).map(VolumeSnapshotInventory::getUuid).toList();
        if (deleting.isEmpty()) {
            completion.fail(operr("volume snapshot[uuid:%s] is not being deleted", base.self.getUuid()));
        } else {
            access$6(base, StatusEvent.ready, deleting, completion);
        }
    }

    static void access$2(VolumeSnapshotTreeBase base, RevertVolumeSnapshotMessage msg, Completion completion) {
        weave(RevertVolumeSnapshotMessageClosure::new, base, msg, completion);
    }

    static final void access$2_aroundBody54(VolumeSnapshotTreeBase base, RevertVolumeSnapshotMessage msg, Completion completion, JoinPoint jp) {
        RevertVolumeFromSnapshotOnPrimaryStorageMsg rmsg = new RevertVolumeFromSnapshotOnPrimaryStorageMsg();
        // The revert is done on the primary storage. On success the volume takes the new install
        // path and size, and this snapshot becomes latest, so the next take hangs under it.
        rmsg.setSnapshotInstallPath(base.self.getPrimaryStorageInstallPath());
        base.toPs(rmsg, completion::fail, (RevertVolumeFromSnapshotOnPrimaryStorageReply r) -> {
            VolumeVO vol = base.dbf.findByUuid(base.self.getVolumeUuid(), VolumeVO.class);
            vol.setInstallPath(r.getNewVolumeInstallPath());
            vol.setSize(r.getSize());
            base.dbf.update(vol);
            base.setLatest(base.self.getUuid());
            completion.success();
        });
    }

    static void access$3(VolumeSnapshotTreeBase base, VolumeSnapshotDeletionMsg msg, NoErrorCompletion completion) {
        weave(DeleteVolumeSnapshotClosure::new, base, msg, completion);
    }

    /**
     * Deletes the snapshot and its descendants, children first. Those whose deletion is cancelled or fails stay;
     * if the volume's current snapshot went, its nearest remaining ancestor becomes the current one.
     */
    static final void access$3_aroundBody56(VolumeSnapshotTreeBase base, VolumeSnapshotDeletionMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        VolumeTree tree = base.tree();
        // The tree and the list are captured once, before anything changes, so the latest flags
        // and ancestors used below are those from before the deletion.
        List<VolumeSnapshotInventory> doomed = List.copyOf(tree.findSnapshot(base.self.getUuid()).getDescendants());
        List<String> uuids = doomed.stream().map(VolumeSnapshotInventory::getUuid).toList();
        Predicate<String> exists = uuid -> base.dbf.isExist(uuid, VolumeSnapshotVO.class);
        // All of them move to Deleting first, all or none. If one cannot, nothing is deleted and
        // the error is replied.
        access$6(base, StatusEvent.delete, uuids, new Completion(msg, completion) {
            public void success() {
                // Each snapshot is deleted through its own queue. The list is walked backwards so
                // deletion runs children first, which matters because a snapshot with a child row
                // left is kept.
                new While<>(uuids.reversed()).step((uuid, c) -> weave(WhileCompletionClosure::new, base, uuid, c))
                        .run(new WhileDoneCompletion(msg, completion) {
                            public void done(ErrorCodeList errs) {
                                // Only a snapshot that was latest and is now gone moves the flag.
                                // Example: A has child B, B has child C, and C is latest; deleting
                                // B removes B and C, so A becomes latest, while if C was kept
                                // nothing changes.
                                doomed.stream().filter(i -> i.isLatest() && !exists.test(i.getUuid()))
                                        .flatMap(i -> tree.findSnapshot(i.getUuid()).getAncestors().stream())
                                        .map(VolumeSnapshotInventory::getUuid).filter(exists).findFirst().ifPresent(base::setLatest);
                                // The outcome is read from which rows still exist, not from errs.
                                List<String> left = uuids.stream().filter(exists).toList();
                                base.finish(msg, left.isEmpty() ? null : operr("volume snapshots%s are not deleted: cancelled or failed", left), completion);
                            }
                        });
            }

            public void fail(ErrorCode err) {
                base.finish(msg, err, completion);
            }
        });
    }

    static void access$6(VolumeSnapshotTreeBase base, StatusEvent event, List<String> uuids, Completion completion) {
        weave(UpdateStatusClosure::new, base, event, uuids, completion);
    }

    /** Moves every given snapshot by the event, or none of them if one cannot take it. */
    static final void access$6_aroundBody58(VolumeSnapshotTreeBase base, StatusEvent event, List<String> uuids, Completion completion, JoinPoint jp) {
        // All rows are checked before any is written. Example: if one of two rows has no next
        // status for the event, the other is left as it was, and the error names the first row
        // that failed.
        List<VolumeSnapshotVO> vos = uuids.stream().map(u -> base.dbf.findByUuid(u, VolumeSnapshotVO.class)).toList();
        for (VolumeSnapshotVO vo : vos) {
            if (vo.getStatus().nextStatus(event) == null) {
                completion.fail(operr("volume snapshot[uuid:%s] in status %s cannot take the event %s", vo.getUuid(), vo.getStatus(), event));
                return;
            }
        }
        vos.forEach(vo -> {
            vo.setStatus(vo.getStatus().nextStatus(event));
            base.dbf.update(vo);
        });
        completion.success();
    }

    static void access$11(VolumeSnapshotTreeBase base, VolumeSnapshotInventory inv, NoErrorCompletion completion) {
        weave(SnapshotInventoryClosure::new, base, inv, completion);
    }

    /** Deletes one snapshot's bits in that snapshot's own queue, behind the other work on it. */
    static final void access$11_aroundBody60(VolumeSnapshotTreeBase base, VolumeSnapshotInventory inv, NoErrorCompletion completion, JoinPoint jp) {
        base.inQueue("volume-snapshot-" + inv.getUuid(), chain -> weave(SnapshotTaskChainClosure::new, base, inv, completion, chain));
    }

    /** A snapshot no longer being deleted (the deletion was cancelled) or with a child left is kept. */
    static final void lambda$0_aroundBody72(VolumeSnapshotTreeBase base, VolumeSnapshotInventory inv, NoErrorCompletion completion, SyncTaskChain chain, JoinPoint jp) {
        // The row is read when the task runs, so a cancel or a child added in the meantime is
        // seen.
        VolumeSnapshotVO vo = base.dbf.findByUuid(inv.getUuid(), VolumeSnapshotVO.class);
        // Every outcome ends here. Success removes the row; failure keeps it and logs a warning
        // unless the row was already gone; both signal done and release the snapshot's queue.
        Consumer<ErrorCode> done = err -> {
            if (err == null) {
                base.dbf.removeByPrimaryKey(inv.getUuid(), VolumeSnapshotVO.class);
            } else if (vo != null) {
                logger.warn(String.format("kept the volume snapshot[uuid:%s]: %s", inv.getUuid(), err));
            }
            completion.done();
            chain.next();
        };
        if (vo == null || vo.getStatus() != VolumeSnapshotStatus.Deleting
                || base.dbf.count(VolumeSnapshotVO.class, s -> inv.getUuid().equals(s.getParentUuid())) > 0) {
            done.accept(operr("it is not being deleted or a child of it is left"));
            return;
        }
        DeleteSnapshotOnPrimaryStorageMsg dmsg = new DeleteSnapshotOnPrimaryStorageMsg();
        dmsg.setSnapshotInstallPath(vo.getPrimaryStorageInstallPath());
        // The primary storage deletes the bits, and an error from it keeps the row.
        base.toPs(dmsg, done, r -> done.accept(null));
    }

    static final void lambda$4_aroundBody74(VolumeSnapshotTreeBase base, String uuid, WhileCompletion completion, JoinPoint jp) {
        // Reports done whatever happened, because the caller reads the result from the database.
        access$11(base, VolumeSnapshotInventory.valueOf(base.dbf.findByUuid(uuid, VolumeSnapshotVO.class)), new NoErrorCompletion(completion) {
            public void done() {
                completion.done();
            }
        });
    }

    static void access$12(VolumeSnapshotTreeBase base, InstantiateDataVolumeFromVolumeSnapshotMsg msg, NoErrorCompletion completion) {
        weave(InstantiateDataVolumeClosure::new, base, msg, completion);
    }

    static final void access$12_aroundBody62(VolumeSnapshotTreeBase base, InstantiateDataVolumeFromVolumeSnapshotMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // A requested primary storage must be the one that holds the snapshot; no request accepts
        // any.
        if (msg.getPrimaryStorageUuid() != null && !msg.getPrimaryStorageUuid().equals(base.self.getPrimaryStorageUuid())) {
            base.finish(msg, operr("the volume snapshot[uuid:%s] is not on the primary storage[uuid:%s]",
                    base.self.getUuid(), msg.getPrimaryStorageUuid()), completion);
            return;
        }
        CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg cmsg = new CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg();
        cmsg.setSnapshotInstallPath(base.self.getPrimaryStorageInstallPath());
        cmsg.setVolumeUuid(msg.getVolumeUuid());
        base.toPs(cmsg, base.replying(msg, completion)::fail, (CreateVolumeFromVolumeSnapshotOnPrimaryStorageReply r) -> {
            // The volume row takes its location, sizes and format from the storage's reply and
            // becomes Ready.
            VolumeVO vol = base.dbf.findByUuid(msg.getVolumeUuid(), VolumeVO.class);
            vol.setPrimaryStorageUuid(base.self.getPrimaryStorageUuid());
            vol.setInstallPath(r.getInstallPath());
            vol.setSize(r.getSize());
            vol.setActualSize(r.getActualSize());
            vol.setFormat(r.getFormat());
            vol.setStatus(VolumeStatus.Ready);
            base.dbf.update(vol);
            InstantiateDataVolumeFromVolumeSnapshotReply reply = new InstantiateDataVolumeFromVolumeSnapshotReply();
            reply.setInventory(VolumeInventory.valueOf(vol));
            base.reply(msg, reply, completion);
        });
    }

    static void access$14(VolumeSnapshotTreeBase base, CreateTemplateFromVolumeSnapshotMsg msg, NoErrorCompletion completion) {
        weave(CreateTemplateClosure::new, base, msg, completion);
    }

    /** The template is the snapshot's copy on the backup storage, which the snapshot records. */
    static final void access$14_aroundBody64(VolumeSnapshotTreeBase base, CreateTemplateFromVolumeSnapshotMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        CreateTemplateFromVolumeOnPrimaryStorageMsg cmsg = new CreateTemplateFromVolumeOnPrimaryStorageMsg();
        cmsg.setInstallPath(base.self.getPrimaryStorageInstallPath());
        cmsg.setBackupStorageUuid(msg.getBackupStorageUuid());
        cmsg.setImageUuid(msg.getImageUuid());
        base.toPs(cmsg, base.replying(msg, completion)::fail, (CreateTemplateFromVolumeOnPrimaryStorageReply r) -> {
            // Reloaded before the map is changed, so the update writes the current row rather than
            // the fields held in self. The path is keyed by backup storage uuid and replaces an
            // older path for the same storage.
            VolumeSnapshotVO vo = base.dbf.reload(base.self);
            vo.getBackupStorageInstallPaths().put(msg.getBackupStorageUuid(), r.getBackupStorageInstallPath());
            base.dbf.update(vo);
            CreateTemplateFromVolumeSnapshotReply reply = new CreateTemplateFromVolumeSnapshotReply();
            reply.setBackupStorageInstallPath(r.getBackupStorageInstallPath());
            base.reply(msg, reply, completion);
        });
    }

    static void access$15(VolumeSnapshotTreeBase base, CreateImageCacheFromVolumeSnapshotMsg msg, NoErrorCompletion completion) {
        weave(CreateImageCacheClosure::new, base, msg, completion);
    }

    static final void access$15_aroundBody66(VolumeSnapshotTreeBase base, CreateImageCacheFromVolumeSnapshotMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg cmsg = new CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg();
        cmsg.setSnapshotInstallPath(base.self.getPrimaryStorageInstallPath());
        cmsg.setImageUuid(msg.getImageUuid());
        // Nothing is recorded; the caller gets only the cache's install path.
        base.toPs(cmsg, base.replying(msg, completion)::fail, (CreateImageCacheFromVolumeSnapshotOnPrimaryStorageReply r) -> {
            CreateImageCacheFromVolumeSnapshotReply reply = new CreateImageCacheFromVolumeSnapshotReply();
            reply.setInstallPath(r.getInstallPath());
            base.reply(msg, reply, completion);
        });
    }

    static void access$17(VolumeSnapshotTreeBase base, APIShrinkVolumeSnapshotMsg msg, ReturnValueCompletion<VolumeSnapshotInventory> completion) {
        weave(ShrinkVolumeSnapshotClosure::new, base, msg, completion);
    }

    static final void access$17_aroundBody68(VolumeSnapshotTreeBase base, APIShrinkVolumeSnapshotMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        ShrinkVolumeSnapshotOnPrimaryStorageMsg smsg = new ShrinkVolumeSnapshotOnPrimaryStorageMsg();
        smsg.setSnapshotInstallPath(base.self.getPrimaryStorageInstallPath());
        base.toPs(smsg, completion::fail, (ShrinkVolumeSnapshotOnPrimaryStorageReply r) -> {
            // Only the size is taken from the storage's reply.
            VolumeSnapshotVO vo = base.dbf.reload(base.self);
            vo.setSize(r.getSize());
            base.dbf.update(vo);
            completion.success(base.inventory());
        });
    }

    static void access$18(VolumeSnapshotTreeBase base, APIDeleteVolumeSnapshotFromBackupStorageMsg msg, NoErrorCompletion completion) {
        weave(DeleteVolumeSnapshotFromBackupStorageClosure::new, base, msg, completion);
    }

    static final void access$18_aroundBody70(VolumeSnapshotTreeBase base, APIDeleteVolumeSnapshotFromBackupStorageMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        Map<String, String> copies = base.dbf.reload(base.self).getBackupStorageInstallPaths();
        // With no list given, every backup storage that holds a copy is used.
        List<String> bsUuids = msg.getBackupStorageUuids() == null ? List.copyOf(copies.keySet()) : msg.getBackupStorageUuids();
        new While<>(bsUuids).step((bsUuid, c) -> {
            Completion deleted = new Completion(c) {
                public void success() {
                    VolumeSnapshotVO vo = base.dbf.reload(base.self);
                    // Each success reloads the row and removes just that key, so earlier removals
                    // in this loop are kept.
                    vo.getBackupStorageInstallPaths().remove(bsUuid);
                    base.dbf.update(vo);
                    c.done();
                }

                public void fail(ErrorCode err) {
                    c.addError(err);
                    c.done();
                }
            };
            // A storage with no copy adds an error, but the loop goes on. Example: with copies on
            // bs1 and bs2 and a request for [bs1, bs3], bs1's copy is removed and the reply
            // carries the bs3 error.
            if (copies.containsKey(bsUuid)) {
                Platform.getComponent(BackupStorageBackend.class).delete(copies.get(bsUuid), deleted);
            } else {
                deleted.fail(operr("volume snapshot[uuid:%s] has no copy on backup storage[uuid:%s]", base.self.getUuid(), bsUuid));
            }
        }).run(new WhileDoneCompletion(msg, completion) {
            public void done(ErrorCodeList errs) {
                // Only the first error is replied, and copies already deleted stay deleted.
                base.finish(msg, errs.getCauses().isEmpty() ? null : errs.getCauses().get(0), completion);
            }
        });
    }
}
