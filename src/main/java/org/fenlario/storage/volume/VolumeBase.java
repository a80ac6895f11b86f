/*
 * Dispatches each message for one volume to a handler chosen by the message's exact class, and
 * runs every handler through AsyncSafeAspect under one shared static join point. Handlers that
 * change the volume go through queue, which runs them one at a time under the signature
 * volume-<uuid> and reloads the row before each one; the others work at once on the row held in
 * self. Work on the stored bits goes to the volume's primary storage through toPs, and work on a
 * host goes through callHost. Row changes go through update, which also logs status transitions.
 * Each path answers its message and, when queued, then advances the chain so the volume's next
 * task can start.
 */
package org.fenlario.storage.volume;

import static org.fenlario.core.Platform.operr;
import static org.fenlario.storage.volume.VolumeSystemTags.VOLUME_LIBVIRT_SECRET_HOST;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.*;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.*;
import org.fenlario.core.workflow.FlowChain;
import org.fenlario.header.core.*;
import org.fenlario.header.core.workflow.*;
import org.fenlario.header.errorcode.*;
import org.fenlario.header.host.*;
import org.fenlario.header.message.*;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.storage.snapshot.*;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.volume.*;
import org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageMsg;
import org.fenlario.utils.Beans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** One volume: runs the messages for it, those that change it one after another in its queue. */
public class VolumeBase {
    /**
     * Package-visible so that FireVolumeCanonicalEvent writes through this same logger.
     */
    static final Logger logger = LoggerFactory.getLogger(VolumeBase.class);
    /**
     * Built once in the static block and passed to every woven call made through weave.
     */
    private static final JoinPoint.StaticPart ajc$tjp;
    /**
     * Looked up by the message's exact runtime class. Each entry builds the closure that weave
     * runs with the message as its argument. Map.ofEntries rejects a duplicate key, so a class
     * listed twice fails when this class loads.
     */
    private static final Map<Class<?>, Function<Object[], AroundClosure>> handlers = Map.ofEntries(
            Map.entry(ReInitVolumeMsg.class, ReInitVolumeAroundClosure::new),
            Map.entry(ChangeVolumeStatusMsg.class, VolumeBase$AjcClosure3::new),
            Map.entry(InstantiateVolumeMsg.class, VolumeBase$AjcClosure5::new),
            Map.entry(VolumeMultipleOverlayMsg.class, MultipleOverlayAroundClosure::new),
            Map.entry(SyncVolumeSizeMsg.class, VolumeBase$AjcClosure15::new),
            Map.entry(EstimateVolumeTemplateSizeMsg.class, VolumeBase$AjcClosure17::new),
            Map.entry(RecoverVolumeMsg.class, VolumeBase$AjcClosure19::new),
            Map.entry(ExpungeVolumeMsg.class, VolumeBase$AjcClosure23::new),
            Map.entry(CreateImageCacheFromVolumeMsg.class, VolumeBase$AjcClosure25::new),
            Map.entry(CreateDataVolumeTemplateFromDataVolumeMsg.class, VolumeBase$AjcClosure27::new),
            Map.entry(DeleteVolumeMsg.class, VolumeBase$AjcClosure33::new),
            Map.entry(OverwriteVolumeMsg.class, VolumeBase$AjcClosure37::new),
            Map.entry(VolumeDeletionMsg.class, VolumeBase$AjcClosure39::new),
            Map.entry(GetVolumeBackingInstallPathMsg.class, VolumeBase$AjcClosure41::new),
            Map.entry(SetVmBootVolumeMsg.class, VolumeBase$AjcClosure43::new),
            Map.entry(ChangeVolumeTypeMsg.class, VolumeBase$AjcClosure47::new),
            Map.entry(CreateVolumeSnapshotGroupMsg.class, VolumeBase$AjcClosure51::new),
            Map.entry(APIGetVolumeCapabilitiesMsg.class, VolumeBase$AjcClosure53::new),
            Map.entry(ChangeVolumeEncryptionMsg.class, ChangeVolumeEncryptionAroundClosure::new),
            Map.entry(FlattenVolumeMsg.class, FlattenVolumeAroundClosure::new),
            Map.entry(CancelFlattenVolumeMsg.class, CancelFlattenVolumeAroundClosure::new),
            Map.entry(EncryptVolumeMsg.class, EncryptVolumeAroundClosure::new),
            Map.entry(APIChangeVolumeStateMsg.class, ChangeVolumeStateAroundClosure::new),
            Map.entry(APIAttachDataVolumeToHostMsg.class, AttachDataVolumeToHostAroundClosure::new),
            Map.entry(APIDetachDataVolumeFromHostMsg.class, DetachDataVolumeFromHostAroundClosure::new),
            Map.entry(APIUndoSnapshotCreationMsg.class, UndoSnapshotCreationAroundClosure::new));

    static {
        // Describes a public void method named handle of this class as a method-execution join
        // point; every woven handler shares it.
        Factory factory = new Factory("VolumeBase.java", VolumeBase.class);
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handle",
                "org.fenlario.storage.volume.VolumeBase", "", "", "", "void"), 1);
    }

    /**
     * Replaced by a fresh reload at the start of each queued task and after every update, so
     * handlers read the row as it was last saved. Handlers that are not queued read whatever it
     * holds at that moment.
     */
    protected VolumeVO self;
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);
    final VolumeEncryptedSecretHelper volumeEncryptedSecretHelper = new VolumeEncryptedSecretHelper();

    public VolumeBase(VolumeVO self) {
        this.self = self;
    }

    /**
     * Every task of one volume gets the same signature, for example volume-abc for uuid abc, which
     * is what puts them in one line.
     */
    public static String syncSignature(String volumeUuid) {
        return "volume-" + volumeUuid;
    }

    public void handleMessage(Message msg) {
        // Exact class match only: a subclass of a mapped message finds no entry and falls through
        // to the checks below.
        Function<Object[], AroundClosure> closure = handlers.get(msg.getClass());
        if (closure != null) {
            weave(closure, msg);
        } else if (msg instanceof VolumeOverlayMsg m) {
            queue(m, chain -> access$6(this, m, next(chain)));
        } else {
            // Any other message gets an error reply naming its class rather than being dropped.
            bus.replyError(msg, operr("unknown message %s", msg.getClass().getName()));
        }
    }

    /**
     * Runs the closure that closure builds from args, with this volume as the target; args must
     * come in the order the matching body takes them.
     */
    private void weave(Function<Object[], AroundClosure> closure, Object... args) {
        AsyncSafeAspect.proceed(ajc$tjp, this, closure, args);
    }

    /** Runs body in the volume's queue with a fresh copy of the row; a volume gone meanwhile answers msg with an error. */
    private void queue(Message msg, Consumer<SyncTaskChain> body) {
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return syncSignature(self.getUuid());
            }

            @Override
            public void run(SyncTaskChain chain) {
                // Reloads inside the task, not at submit time, so body sees the changes made by
                // tasks that ran before it.
                VolumeVO vo = dbf.reload(self);
                if (vo == null) {
                    // end both answers msg and advances the chain, so a volume removed meanwhile
                    // still gets its message answered and releases the queue.
                    end(msg, chain, operr("volume[uuid:%s] is gone", self.getUuid()));
                    return;
                }
                // Handlers read self.self, so the fresh row must be in place before body runs.
                self = vo;
                body.accept(chain);
            }

            @Override
            public String getName() {
                return msg.getClass().getSimpleName();
            }
        });
    }

    /**
     * Adapts the chain to the NoErrorCompletion that the woven handlers take: calling done()
     * advances this volume's queue.
     */
    private static NoErrorCompletion next(SyncTaskChain chain) {
        return new NoErrorCompletion(chain) {
            @Override
            public void done() {
                chain.next();
            }
        };
    }

    /**
     * An error wins over any reply. With no error and no reply, a plain reply created for msg is
     * sent, so callers may pass null for reply.
     */
    private void answer(Message msg, MessageReply reply, ErrorCode err) {
        if (err != null) {
            bus.replyError(msg, err);
        } else {
            bus.reply(msg, reply != null ? reply : CloudBus.createReply(msg));
        }
    }

    /**
     * Answers before advancing, so the reply goes out before the volume's next queued task starts.
     */
    private void end(Message msg, SyncTaskChain chain, ErrorCode err) {
        answer(msg, null, err);
        chain.next();
    }

    /**
     * Both outcomes answer msg and then run then, such as chain::next or a completion's done. This
     * releases a queued task whether the work succeeded or failed.
     */
    private Completion replying(Message msg, Runnable then) {
        return new Completion(msg) {
            @Override
            public void success() {
                answer(msg, null, null);
                then.run();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                answer(msg, null, errorCode);
                then.run();
            }
        };
    }

    /** Hands then the value (null on failure) and the error. */
    private static <T> ReturnValueCompletion<T> completion(AsyncBackup backup, BiConsumer<T, ErrorCode> then) {
        return new ReturnValueCompletion<T>(backup) {
            @Override
            public void success(T value) {
                then.accept(value, null);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                then.accept(null, errorCode);
            }
        };
    }

    /**
     * Drops the value: a null error means success, and any error fails completion with it. For
     * example, a host call that answers 3 with no error only calls success().
     */
    private static <T> BiConsumer<T, ErrorCode> to(Completion completion) {
        return (r, err) -> {
            if (err == null) {
                completion.success();
            } else {
                completion.fail(err);
            }
        };
    }

    /**
     * then gets the cast reply only when the call succeeded, and null otherwise, together with the
     * reply's error. The handlers below test the reply for null to tell success from failure.
     */
    private <T extends MessageReply> void send(NeedReplyMessage m, AsyncBackup backup, BiConsumer<T, ErrorCode> then) {
        bus.send(m, new CloudBusCallBack(backup) {
            @Override
            public void run(MessageReply r) {
                then.accept(r.isSuccess() ? r.<T>castReply() : null, r.getError());
            }
        });
    }

    /**
     * Sets the volume's primary storage uuid on messages that carry one, then routes the message
     * to the storage.primary service for that storage. The uuid is read from self at call time.
     */
    private <T extends MessageReply> void toPs(NeedReplyMessage m, AsyncBackup backup, BiConsumer<T, ErrorCode> then) {
        if (m instanceof PrimaryStorageNeedReplyMessage p) {
            p.setPrimaryStorageUuid(self.getPrimaryStorageUuid());
        }
        bus.makeTargetServiceIdByResourceUuid(m, "storage.primary", self.getPrimaryStorageUuid());
        send(m, backup, then);
    }

    /**
     * Sends the work on as inner to the local volume service and gives inner's reply, or its
     * error, back as the answer to msg. Callers use this so the real work runs through a queued
     * handler.
     */
    private void forward(Message msg, NeedReplyMessage inner) {
        bus.makeLocalServiceId(inner, "volume");
        send(inner, msg, (MessageReply r, ErrorCode err) -> answer(msg, r, err));
    }

    /**
     * Asks the host agent for an Integer result without a backup; then gets the number or the
     * error.
     */
    static void callHost(String hostUuid, String path, VolumeOnHostCmd cmd, BiConsumer<Integer, ErrorCode> then) {
        Platform.getComponent(HostAgent.class).call(hostUuid, path, cmd, Integer.class, completion(null, then));
    }

    /**
     * Builds the command for host calls, carrying the volume uuid and whether the row marks the
     * volume encrypted.
     */
    private VolumeOnHostCmd hostCmd() {
        VolumeOnHostCmd cmd = new VolumeOnHostCmd(self.getUuid());
        cmd.encrypted = self.isEncrypted();
        return cmd;
    }

    /**
     * Reads the row twice: vo takes the change while old keeps the status from before it, so the
     * event fires only on a real transition, for example Deleted to Ready. If the row is gone,
     * nothing is saved, self keeps its value and no event fires.
     */
    private void update(Consumer<VolumeVO> change) {
        VolumeVO vo = dbf.reload(self), old = dbf.reload(self);
        if (vo != null) {
            change.accept(vo);
            // self becomes the saved row, so later reads in the same handler see the change.
            self = dbf.updateAndRefresh(vo);
            if (vo.getStatus() != old.getStatus()) {
                new FireVolumeCanonicalEvent().fireVolumeStatusChangedEvent(old.getStatus(), inv());
            }
        }
    }

    /**
     * Copies only the four fields that describe the stored data; every other field of to stays as
     * it was.
     */
    private static void copyBits(VolumeVO from, VolumeVO to) {
        to.setInstallPath(from.getInstallPath());
        to.setSize(from.getSize());
        to.setActualSize(from.getActualSize());
        to.setFormat(from.getFormat());
    }

    private VolumeInventory inv() {
        return VolumeInventory.valueOf(self);
    }

    /**
     * Runs queued. A volume with no root image fails at once. Otherwise primary storage rebuilds
     * the volume from the template, and the new install path is saved only when that succeeds.
     */
    static final void handle_aroundBody0(VolumeBase self, ReInitVolumeMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> {
            if (self.self.getRootImageUuid() == null) {
                self.end(msg, chain, operr("volume[uuid:%s] has no image to reinit from", self.self.getUuid()));
                return;
            }
            ReInitRootVolumeFromTemplateOnPrimaryStorageMsg rmsg = new ReInitRootVolumeFromTemplateOnPrimaryStorageMsg();
            rmsg.setVolume(self.inv());
            self.toPs(rmsg, chain, (ReInitRootVolumeFromTemplateOnPrimaryStorageReply r, ErrorCode err) -> {
                if (r != null) {
                    self.update(v -> v.setInstallPath(r.getNewVolumeInstallPath()));
                }
                // Reached for both outcomes, with err null on success.
                self.end(msg, chain, err);
            });
        });
    }

    /**
     * Not queued. The status is written and success is answered even if the row has vanished,
     * because update then changes nothing.
     */
    static final void handle_aroundBody2(VolumeBase self, ChangeVolumeStatusMsg msg, JoinPoint jp) {
        self.update(v -> v.setStatus(msg.getStatus()));
        self.answer(msg, null, null);
    }

    /**
     * Runs queued with next(chain) as the completion, so the body releases the queue when it
     * finishes.
     */
    static final void handle_aroundBody4(VolumeBase self, InstantiateVolumeMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$5(self, msg, next(chain)));
    }

    static void access$5(VolumeBase self, InstantiateVolumeMsg msg, NoErrorCompletion completion) {
        self.weave(InstantiateVolumeAroundClosure::new, msg, completion);
    }

    static final void access$5_aroundBody128(VolumeBase self, InstantiateVolumeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // Every outcome replies with the inventory of self at that moment and then releases the
        // queue, so a failed call still returns the current row.
        Consumer<ErrorCode> end = err -> {
            InstantiateVolumeReply reply = new InstantiateVolumeReply();
            reply.setInventory(self.inv());
            self.answer(msg, reply, err);
            completion.done();
        };
        // A volume already Ready has nothing to create, so it is answered at once without calling
        // primary storage.
        if (self.self.getStatus() == VolumeStatus.Ready) {
            end.accept(null);
            return;
        }
        InstantiateVolumeOnPrimaryStorageMsg imsg = new InstantiateVolumeOnPrimaryStorageMsg();
        imsg.setVolume(self.inv());
        self.toPs(imsg, completion, (InstantiateVolumeOnPrimaryStorageReply r, ErrorCode err) -> {
            if (r != null) {
                self.update(v -> {
                    // Takes only the storage fields from the reply's volume and marks the row
                    // Ready; a failed call leaves the status as it was.
                    copyBits(Beans.copy(r.getVolume(), VolumeVO.class), v);
                    v.setStatus(VolumeStatus.Ready);
                });
            }
            end.accept(err);
        });
    }

    static void access$6(VolumeBase self, OverlayMessage msg, NoErrorCompletion completion) {
        self.weave(OverlayMessageAroundClosure::new, msg, completion);
    }

    static final void access$6_aroundBody130(VolumeBase self, OverlayMessage msg, NoErrorCompletion completion, JoinPoint jp) {
        self.weave(DoOverlayMessageAroundClosure::new, msg, completion);
    }

    /**
     * Sends the wrapped message and answers the overlay message with the reply exactly as it came
     * back, error or not, then releases the queue.
     */
    static final void doOverlayMessage_aroundBody10(VolumeBase self, OverlayMessage msg, NoErrorCompletion completion, JoinPoint jp) {
        self.bus.send(msg.getMessage(), new CloudBusCallBack(msg, completion) {
            @Override
            public void run(MessageReply reply) {
                self.bus.reply(msg, reply);
                completion.done();
            }
        });
    }

    /**
     * Sends every inner message and treats no failure as fatal. Errors are collected, and the
     * reply carries the first one in the list, or success when none failed; the queue is released
     * in both cases.
     */
    static final void handle_aroundBody12(VolumeBase self, MulitpleOverlayMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> new While<>(msg.getMessages()).step((m, c) -> self.send(m, c, (MessageReply r, ErrorCode err) -> {
            if (err != null) {
                c.addError(err);
            }
            c.done();
        })).run(new WhileDoneCompletion(msg) {
            @Override
            public void done(ErrorCodeList errs) {
                self.end(msg, chain, errs.getCauses().isEmpty() ? null : errs.getCauses().get(0));
            }
        }));
    }

    /**
     * Not queued, so it reads the install path from self as it stands. On success both sizes go
     * into the row and the reply; on failure the reply goes out with the error and the row is
     * untouched.
     */
    static final void handle_aroundBody14(VolumeBase self, SyncVolumeSizeMsg msg, JoinPoint jp) {
        SyncVolumeSizeOnPrimaryStorageMsg smsg = new SyncVolumeSizeOnPrimaryStorageMsg();
        smsg.setInstallPath(self.self.getInstallPath());
        SyncVolumeSizeReply reply = new SyncVolumeSizeReply();
        self.toPs(smsg, msg, (SyncVolumeSizeOnPrimaryStorageReply r, ErrorCode err) -> {
            if (r != null) {
                self.update(v -> {
                    v.setSize(r.getSize());
                    v.setActualSize(r.getActualSize());
                });
                reply.setSize(r.getSize());
                reply.setActualSize(r.getActualSize());
            }
            self.answer(msg, reply, err);
        });
    }

    /**
     * Not queued, so estimateTemplateSize can send this message from inside a queued task of the
     * same volume. The primary storage reply goes to EstimateSizeCallBack together with msg.
     */
    static final void handle_aroundBody16(VolumeBase self, EstimateVolumeTemplateSizeMsg msg, JoinPoint jp) {
        EstimateVolumeTemplateSizeOnPrimaryStorageMsg emsg = new EstimateVolumeTemplateSizeOnPrimaryStorageMsg();
        emsg.setPrimaryStorageUuid(self.self.getPrimaryStorageUuid());
        emsg.setInstallPath(self.self.getInstallPath());
        self.bus.makeTargetServiceIdByResourceUuid(emsg, "storage.primary", emsg.getPrimaryStorageUuid());
        self.bus.send(emsg, new EstimateSizeCallBack(self, msg, new AsyncBackup[0], new EstimateVolumeTemplateSizeReply(), msg));
    }

    private void estimateTemplateSize(ReturnValueCompletion<EstimateVolumeTemplateSizeReply> completion) {
        weave(EstimateTemplateSizeAroundClosure::new, completion);
    }

    /**
     * Asks through the bus, not primary storage directly, so the estimate comes from the handler
     * that serves EstimateVolumeTemplateSizeMsg. Succeeds with the whole reply, or fails with its
     * error.
     */
    static final void estimateTemplateSize_aroundBody118(VolumeBase self, ReturnValueCompletion completion, JoinPoint jp) {
        EstimateVolumeTemplateSizeMsg emsg = new EstimateVolumeTemplateSizeMsg();
        emsg.setVolumeUuid(self.self.getUuid());
        self.bus.makeLocalServiceId(emsg, "volume");
        self.send(emsg, completion, (EstimateVolumeTemplateSizeReply r, ErrorCode err) -> {
            if (r != null) {
                completion.success(r);
            } else {
                completion.fail(err);
            }
        });
    }

    /**
     * Not queued. Only a Deleted volume passes. Its status goes back to NotInstantiated when no
     * bits were ever made (no install path), and to Ready otherwise.
     */
    static final void handle_aroundBody18(VolumeBase self, RecoverVolumeMsg msg, JoinPoint jp) {
        if (self.self.getStatus() != VolumeStatus.Deleted) {
            self.answer(msg, null, operr("volume[uuid:%s] is %s, only a deleted volume can be recovered", self.self.getUuid(), self.self.getStatus()));
            return;
        }
        self.update(v -> v.setStatus(v.getInstallPath() == null ? VolumeStatus.NotInstantiated : VolumeStatus.Ready));
        self.answer(msg, null, null);
    }

    private void expunge(Completion completion) {
        weave(VolumeBase$AjcClosure21::new, completion);
    }

    /**
     * With no install path there is nothing on storage, so the row is removed at once. Otherwise
     * the bits are deleted on primary storage first, and the row and its libvirt-secret tag are
     * removed only when that succeeds; a failure keeps the row.
     */
    static final void expunge_aroundBody20(VolumeBase self, Completion completion, JoinPoint jp) {
        BiConsumer<MessageReply, ErrorCode> remove = (r, err) -> {
            if (err == null) {
                self.dbf.remove(self.self);
                VOLUME_LIBVIRT_SECRET_HOST.delete(self.self.getUuid(), VolumeVO.class);
            }
            to(completion).accept(r, err);
        };
        if (self.self.getInstallPath() == null) {
            remove.accept(null, null);
            return;
        }
        DeleteVolumeOnPrimaryStorageMsg dmsg = new DeleteVolumeOnPrimaryStorageMsg();
        dmsg.setInstallPath(self.self.getInstallPath());
        self.toPs(dmsg, completion, remove);
    }

    /**
     * Runs queued; replying answers msg and calls chain.next for both outcomes.
     */
    static final void handle_aroundBody22(VolumeBase self, ExpungeVolumeMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$9(self, self.replying(msg, chain::next)));
    }

    static void access$9(VolumeBase self, Completion completion) {
        self.weave(CompletionAroundClosure::new, completion);
    }

    static final void access$9_aroundBody132(VolumeBase self, Completion completion, JoinPoint jp) {
        self.expunge(completion);
    }

    static final void handle_aroundBody24(VolumeBase self, CreateImageCacheFromVolumeMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$10(self, msg, next(chain)));
    }

    static void access$10(VolumeBase self, CreateImageCacheFromVolumeMsg msg, NoErrorCompletion completion) {
        self.weave(CreateImageCacheFromVolumeAroundClosure::new, msg, completion);
    }

    static final void access$10_aroundBody134(VolumeBase self, CreateImageCacheFromVolumeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.weave(VolumeBase$AjcClosure29::new, msg, completion);
    }

    /**
     * Uses the volume's current install path as the source path and msg's image uuid for the
     * cache. The reply carries only success or the error.
     */
    static final void doCreateImageCacheFromVolume_aroundBody28(VolumeBase self, CreateImageCacheFromVolumeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg cmsg = new CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg();
        cmsg.setSnapshotInstallPath(self.self.getInstallPath());
        cmsg.setImageUuid(msg.getImageUuid());
        self.toPs(cmsg, completion, (MessageReply r, ErrorCode err) -> {
            self.answer(msg, null, err);
            completion.done();
        });
    }

    static final void handle_aroundBody26(VolumeBase self, CreateDataVolumeTemplateFromDataVolumeMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$11(self, msg, next(chain)));
    }

    static void access$11(VolumeBase self, CreateDataVolumeTemplateFromDataVolumeMsg msg, NoErrorCompletion completion) {
        self.weave(CreateDataVolumeTemplateAroundClosure::new, msg, completion);
    }

    static final void access$11_aroundBody136(VolumeBase self, CreateDataVolumeTemplateFromDataVolumeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.weave(VolumeBase$AjcClosure31::new, msg, completion);
    }

    /**
     * Works in two steps: the size estimate first, then the template on backup storage. A failed
     * estimate answers msg with its error and releases the queue without touching storage.
     */
    static final void doCreateDataVolumeTemplateFromDataVolumeMsg_aroundBody30(VolumeBase self, CreateDataVolumeTemplateFromDataVolumeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.estimateTemplateSize(completion(msg, (EstimateVolumeTemplateSizeReply estimated, ErrorCode error) -> {
            if (estimated == null) {
                self.replying(msg, completion::done).fail(error);
                return;
            }
            CreateTemplateFromVolumeOnPrimaryStorageMsg cmsg = new CreateTemplateFromVolumeOnPrimaryStorageMsg();
            cmsg.setInstallPath(self.self.getInstallPath());
            cmsg.setBackupStorageUuid(msg.getBackupStorageUuid());
            cmsg.setImageUuid(msg.getImageUuid());
            self.toPs(cmsg, completion, (CreateTemplateFromVolumeOnPrimaryStorageReply r, ErrorCode err) -> {
                CreateDataVolumeTemplateFromDataVolumeReply reply = new CreateDataVolumeTemplateFromDataVolumeReply();
                if (r != null) {
                    reply.setInstallPath(r.getBackupStorageInstallPath());
                    // The size comes from the estimate and the actual size from the storage copy.
                    // On failure the reply stays empty and carries the error.
                    reply.setSize(estimated.getSize());
                    reply.setActualSize(r.getActualSize());
                }
                self.answer(msg, reply, err);
                completion.done();
            });
        }));
    }

    /**
     * The deletion is not done here. It becomes a VolumeDeletionMsg with the same uuid and policy,
     * sent to the local volume service, so the deletion itself runs queued.
     */
    static final void handle_aroundBody32(VolumeBase self, DeleteVolumeMsg msg, JoinPoint jp) {
        VolumeDeletionMsg dmsg = new VolumeDeletionMsg();
        dmsg.setVolumeUuid(msg.getVolumeUuid());
        dmsg.setDeletionPolicy(msg.getDeletionPolicy());
        self.forward(msg, dmsg);
    }

    static final void handle_aroundBody38(VolumeBase self, VolumeDeletionMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$13(self, msg, next(chain)));
    }

    static void access$13(VolumeBase self, VolumeDeletionMsg msg, NoErrorCompletion completion) {
        self.weave(VolumeDeletionAroundClosure::new, msg, completion);
    }

    static final void access$13_aroundBody138(VolumeBase self, VolumeDeletionMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.weave(VolumeBase$AjcClosure35::new, msg, completion);
    }

    /** "Direct" expunges at once; otherwise the volume is only marked Deleted and can be recovered. */
    static final void deleteVolume_aroundBody34(VolumeBase self, VolumeDeletionMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // Both branches finish through done, which answers msg and releases the queue; the branch
        // that only marks the volume always answers success.
        Completion done = self.replying(msg, completion::done);
        if ("Direct".equals(msg.getDeletionPolicy())) {
            self.expunge(done);
            return;
        }
        self.update(v -> v.setStatus(VolumeStatus.Deleted));
        done.success();
    }

    /** The volume takes the transient volume's bits, which take the volume's old ones (the caller expunges them). */
    static final void handle_aroundBody36(VolumeBase self, OverwriteVolumeMsg msg, JoinPoint jp) {
        VolumeVO transientVolume = self.dbf.findByUuid(msg.getTransientVolumeUuid(), VolumeVO.class);
        if (transientVolume == null) {
            self.answer(msg, null, operr("transient volume[uuid:%s] not found", msg.getTransientVolumeUuid()));
            return;
        }
        // Copies the row before update replaces self; without this copy the old bits would be lost
        // before they are handed to the transient volume.
        VolumeVO old = Beans.copy(self.self, VolumeVO.class);
        self.update(v -> copyBits(transientVolume, v));
        copyBits(old, transientVolume);
        // Saved directly rather than through update, so no status event is logged for the
        // transient volume.
        self.dbf.update(transientVolume);
        self.answer(msg, null, null);
    }

    /**
     * Not queued. The first entry of the chain returned by primary storage becomes the backing
     * path; an empty chain answers success with no path set.
     */
    static final void handle_aroundBody40(VolumeBase self, GetVolumeBackingInstallPathMsg msg, JoinPoint jp) {
        GetVolumeBackingChainFromPrimaryStorageMsg gmsg = new GetVolumeBackingChainFromPrimaryStorageMsg();
        gmsg.setInstallPath(self.self.getInstallPath());
        GetVolumeBackingInstallPathReply reply = new GetVolumeBackingInstallPathReply();
        self.toPs(gmsg, msg, (GetVolumeBackingChainFromPrimaryStorageReply r, ErrorCode err) -> {
            if (r != null && !r.getBackingChain().isEmpty()) {
                reply.setBackingInstallPath(r.getBackingChain().get(0));
            }
            self.answer(msg, reply, err);
        });
    }

    static final void handle_aroundBody42(VolumeBase self, SetVmBootVolumeMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$14(self, msg, next(chain)));
    }

    static void access$14(VolumeBase self, SetVmBootVolumeMsg msg, NoErrorCompletion completion) {
        self.weave(VolumeBase$AjcClosure141::new, msg, completion);
    }

    static final void access$14_aroundBody140(VolumeBase self, SetVmBootVolumeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.weave(VolumeBase$AjcClosure45::new, msg, completion);
    }

    /**
     * Fails unless the volume belongs to the VM named in the message. The VM's current root is set
     * to Data before this volume becomes Root. If this volume is already the root, it is first
     * saved as Data, then update reloads it and sets Root again.
     */
    static final void setBootVolume_aroundBody44(VolumeBase self, SetVmBootVolumeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        Completion done = self.replying(msg, completion::done);
        if (!Objects.equals(msg.getVmInstanceUuid(), self.self.getVmInstanceUuid())) {
            done.fail(operr("volume[uuid:%s] is not attached to vm[uuid:%s]", self.self.getUuid(), msg.getVmInstanceUuid()));
            return;
        }
        VolumeVO oldRoot = self.dbf.findByUuid(VmInstanceInventory.valueOf(msg.getVmInstanceUuid()).getRootVolumeUuid(), VolumeVO.class);
        if (oldRoot != null) {
            oldRoot.setType("Data");
            self.dbf.update(oldRoot);
        }
        self.update(v -> v.setType("Root"));
        done.success();
    }

    static final void handle_aroundBody46(VolumeBase self, ChangeVolumeTypeMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$15(self, msg, next(chain)));
    }

    static void access$15(VolumeBase self, ChangeVolumeTypeMsg msg, NoErrorCompletion completion) {
        self.weave(VolumeBase$AjcClosure143::new, msg, completion);
    }

    static final void access$15_aroundBody142(VolumeBase self, ChangeVolumeTypeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.weave(VolumeBase$AjcClosure49::new, msg, completion);
    }

    /**
     * Writes the type exactly as given, without any check; it runs queued so it does not
     * interleave with other changes to the volume.
     */
    static final void changeVolumeType_aroundBody48(VolumeBase self, ChangeVolumeTypeMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.update(v -> v.setType(msg.getType()));
        self.replying(msg, completion::done).success();
    }

    /**
     * Runs queued. The reply holds the new snapshot inventories, or null when creation failed, and
     * the chain moves on either way.
     */
    static final void handle_aroundBody50(VolumeBase self, CreateVolumeSnapshotGroupMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$16(self, msg, completion(msg, (List<VolumeSnapshotInventory> snapshots, ErrorCode err) -> {
            CreateVolumeSnapshotGroupReply reply = new CreateVolumeSnapshotGroupReply();
            reply.setInventories(snapshots);
            self.answer(msg, reply, err);
            chain.next();
        })));
    }

    static void access$16(VolumeBase self, CreateVolumeSnapshotGroupMessage msg, ReturnValueCompletion completion) {
        self.weave(VolumeBase$AjcClosure145::new, msg, completion);
    }

    /**
     * A group is only made from the VM's root volume. A volume with no VM, or one that is not the
     * root, fails before anything is checked or created.
     */
    static final void access$16_aroundBody144(VolumeBase self, CreateVolumeSnapshotGroupMessage msg, ReturnValueCompletion completion, JoinPoint jp) {
        VmInstanceInventory vm = VmInstanceInventory.valueOf(self.self.getVmInstanceUuid());
        if (vm == null || !self.self.getUuid().equals(vm.getRootVolumeUuid())) {
            completion.fail(operr("volume[uuid:%s] is not the root volume of a vm", self.self.getUuid()));
            return;
        }
        access$21(self, vm, new Completion(completion) {
            @Override
            public void success() {
                access$20(self, msg, completion);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }

    static void access$21(VolumeBase self, VmInstanceInventory vm, Completion completion) {
        self.weave(VolumeBase$AjcClosure149::new, vm, completion);
    }

    /**
     * Fails on the first volume of the VM that is not Ready, naming its status. A VM whose volumes
     * are all Ready, or that has none, passes.
     */
    static final void access$21_aroundBody148(VolumeBase self, VmInstanceInventory vm, Completion completion, JoinPoint jp) {
        vm.getAllVolumes().stream().filter(v -> v.getStatus() != VolumeStatus.Ready).findFirst().ifPresentOrElse(
                v -> completion.fail(operr("volume[uuid:%s] of vm[uuid:%s] is %s, not Ready", v.getUuid(), vm.getUuid(), v.getStatus())),
                completion::success);
    }

    static void access$20(VolumeBase self, CreateVolumeSnapshotGroupMessage msg, ReturnValueCompletion completion) {
        self.weave(VolumeBase$AjcClosure147::new, msg, completion);
    }

    /**
     * One CreateVolumesSnapshotMsg covers every volume of the VM. lambda$7 fills snapshots before
     * trigger.next() completes with that list.
     */
    static final void access$20_aroundBody146(VolumeBase self, CreateVolumeSnapshotGroupMessage msg, ReturnValueCompletion completion, JoinPoint jp) {
        List<String> volumeUuids = VmInstanceInventory.valueOf(self.self.getVmInstanceUuid()).getAllVolumes().stream().map(VolumeInventory::getUuid).toList();
        List<VolumeSnapshotInventory> snapshots = new ArrayList<>();
        self.lambda$7(new CreateVolumesSnapshotMsg(), msg, completion, volumeUuids, snapshots, new FlowTrigger() {
            @Override
            public void next() {
                completion.success(snapshots);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }

    private void lambda$7(CreateVolumesSnapshotMsg cmsg, CreateVolumeSnapshotGroupMessage msg, ReturnValueCompletion completion,
                          List volumeUuids, List snapshots, FlowTrigger trigger) {
        weave(VolumeBase$AjcClosure157::new, cmsg, msg, completion, volumeUuids, snapshots, trigger);
    }

    /**
     * Sent to the local snapshot service under the group's name. A failed reply fails the trigger
     * and adds nothing to snapshots.
     */
    static final void lambda$7_aroundBody156(VolumeBase self, CreateVolumesSnapshotMsg cmsg, CreateVolumeSnapshotGroupMessage msg,
                                             ReturnValueCompletion completion, List volumeUuids, List snapshots, FlowTrigger trigger, JoinPoint jp) {
        cmsg.setVolumeUuids(volumeUuids);
        cmsg.setName(msg.getName());
        self.bus.makeLocalServiceId(cmsg, "snapshot");
        self.send(cmsg, trigger, (CreateVolumesSnapshotReply r, ErrorCode err) -> {
            if (r == null) {
                trigger.fail(err);
                return;
            }
            snapshots.addAll(r.getInventories());
            trigger.next();
        });
    }

    /**
     * Only snapshot support is asked of primary storage; Flatten and Encryption are always
     * reported true. On failure the reply has no capabilities and carries the error.
     */
    static final void handle_aroundBody52(VolumeBase self, APIGetVolumeCapabilitiesMsg msg, JoinPoint jp) {
        AskVolumeSnapshotCapabilityMsg amsg = new AskVolumeSnapshotCapabilityMsg();
        APIGetVolumeCapabilitiesReply reply = new APIGetVolumeCapabilitiesReply();
        self.toPs(amsg, msg, (AskVolumeSnapshotCapabilityReply r, ErrorCode err) -> {
            if (r != null) {
                reply.setCapabilities(Map.of("Snapshot", r.isSupport(), "Flatten", true, "Encryption", true));
            }
            self.answer(msg, reply, err);
        });
    }

    /**
     * Runs queued. The inventory returned by the conversion is dropped, and only the error decides
     * the answer.
     */
    static final void handle_aroundBody100(VolumeBase self, ChangeVolumeEncryptionMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$22(self, msg.isEncrypted(), completion(msg, (v, err) -> self.end(msg, chain, err))));
    }

    static void access$22(VolumeBase self, boolean encrypted, ReturnValueCompletion completion) {
        self.weave(VolumeBase$AjcClosure151::new, encrypted, completion);
    }

    static final void access$22_aroundBody150(VolumeBase self, boolean encrypted, ReturnValueCompletion completion, JoinPoint jp) {
        self.weave(ChangeVolumeEncryptionCompletionAroundClosure::new, encrypted, completion);
    }

    /** The old bits stay as a placeholder; the backups of the volume's snapshots must follow the conversion. */
    static final void changeVolumeEncryption_aroundBody102(VolumeBase self, boolean encrypted, ReturnValueCompletion completion, JoinPoint jp) {
        // The volume already has the asked setting, so this succeeds with the current inventory
        // without calling storage.
        if (self.self.isEncrypted() == encrypted) {
            completion.success(self.inv());
            return;
        }
        String oldPath = self.self.getInstallPath();
        ConvertVolumeEncryptionOnPrimaryStorageMsg cmsg = new ConvertVolumeEncryptionOnPrimaryStorageMsg();
        cmsg.setVolumeUuid(self.self.getUuid());
        cmsg.setEncrypted(encrypted);
        self.toPs(cmsg, completion, (ConvertVolumeEncryptionOnPrimaryStorageReply r, ErrorCode err) -> {
            if (r == null) {
                completion.fail(err);
                return;
            }
            // A reply without an inventory keeps the old path.
            String path = r.getInventory() == null ? oldPath : r.getInventory().getInstallPath();
            self.update(v -> {
                v.setInstallPath(path);
                v.setEncrypted(encrypted);
            });
            // Only snapshots of this volume that have copies on backup storage take part in the
            // later refresh.
            List<String> backups = self.dbf.list(VolumeSnapshotVO.class, s -> self.self.getUuid().equals(s.getVolumeUuid())
                    && !s.getBackupStorageInstallPaths().isEmpty()).stream().map(VolumeSnapshotVO::getUuid).toList();
            // The old path becomes a placeholder only when it existed and differs from the new
            // one. For example, /a converted to /b gives [/a], while an unchanged path gives an
            // empty list.
            self.lambda$14(new AtomicReference<>(new VolumeBackupEncryptionConversionResult(backups,
                    oldPath == null || oldPath.equals(path) ? List.of() : List.of(oldPath))),
                    VmInstanceInventory.valueOf(self.self.getVmInstanceUuid()), completion);
        });
    }

    private void lambda$14(AtomicReference<VolumeBackupEncryptionConversionResult> result, VmInstanceInventory vm, ReturnValueCompletion completion) {
        weave(VolumeBase$AjcClosure159::new, result, vm, completion);
    }

    /**
     * The key version is kept as text in the tag and parsed to an Integer; a missing one stays
     * null. Whether the chain ends in done or in error, the placeholders are deleted first, and
     * only then is completion given the new inventory or the error.
     */
    static final void lambda$14_aroundBody158(VolumeBase self, AtomicReference result, VmInstanceInventory vm, ReturnValueCompletion completion, JoinPoint jp) {
        String uuid = self.self.getUuid();
        String keyVersion = VOLUME_LIBVIRT_SECRET_HOST.getTokenByResourceUuid(uuid, "keyVersion");
        EstimateSizeCallBack owner = new EstimateSizeCallBack(self, completion, new AsyncBackup[0], null, null);
        Consumer<ErrorCode> end = err -> access$29(self, (VolumeBackupEncryptionConversionResult) result.get(), new NoErrorCompletion(completion) {
            @Override
            public void done() {
                if (err == null) {
                    completion.success(self.inv());
                } else {
                    completion.fail(err);
                }
            }
        });
        // self already holds the converted row, so isEncrypted() here is the new setting and its
        // negation is the old one. Cleaning up the old secret runs before the backup metadata
        // refresh.
        new FlowChain().setName("change-volume-encryption").then(new CleanupOldLibvirtSecretFlow(owner, !self.self.isEncrypted(), self.self.isEncrypted(),
                keyVersion == null ? null : Integer.valueOf(keyVersion), VOLUME_LIBVIRT_SECRET_HOST.getTokenByResourceUuid(uuid, "hostUuid"),
                vm == null ? null : vm.getUuid())).then(new RefreshVolumeBackupMetadataFlow(owner, result)).done(new FlowDoneHandler(completion) {
            @Override
            public void handle(Map data) {
                end.accept(null);
            }
        }).error(new FlowErrorHandler(completion) {
            @Override
            public void handle(ErrorCode errCode, Map data) {
                end.accept(errCode);
            }
        }).start();
    }

    static void access$29(VolumeBase self, VolumeBackupEncryptionConversionResult result, NoErrorCompletion completion) {
        self.weave(VolumeBase$AjcClosure153::new, result, completion);
    }

    static final void access$29_aroundBody152(VolumeBase self, VolumeBackupEncryptionConversionResult result, NoErrorCompletion completion, JoinPoint jp) {
        self.weave(DeleteVolumeBackupConversionPlaceholdersAroundClosure::new, result, completion);
    }

    /**
     * Deleting placeholders never fails the conversion: lambda$17 only logs a failed deletion and
     * always calls done(), so the loop goes through every path.
     */
    static final void deleteVolumeBackupConversionPlaceholders_aroundBody104(VolumeBase self, VolumeBackupEncryptionConversionResult result,
                                                                             NoErrorCompletion completion, JoinPoint jp) {
        new While<>(result.getPlaceholderInstallPaths()).each(self::lambda$17).run(new WhileDoneCompletion(completion) {
            @Override
            public void done(ErrorCodeList errs) {
                completion.done();
            }
        });
    }

    private void lambda$17(String installPath, WhileCompletion completion) {
        weave(VolumeBase$AjcClosure161::new, installPath, completion);
    }

    static final void lambda$17_aroundBody160(VolumeBase self, String installPath, WhileCompletion completion, JoinPoint jp) {
        DeleteBitsOnPrimaryStorageMsg dmsg = new DeleteBitsOnPrimaryStorageMsg();
        dmsg.setInstallPath(installPath);
        // Each placeholder is deleted by its install path on the volume's primary storage.
        self.toPs(dmsg, completion, (MessageReply r, ErrorCode err) -> {
            if (err != null) {
                logger.warn(String.format("failed to delete the placeholder %s of volume[uuid:%s]: %s", installPath, self.self.getUuid(), err));
            }
            completion.done();
        });
    }

    /**
     * Sent on as a ChangeVolumeEncryptionMsg with encrypted set to true, so it runs queued like
     * any other encryption change; this message never decrypts.
     */
    static final void handle_aroundBody110(VolumeBase self, EncryptVolumeMsg msg, JoinPoint jp) {
        ChangeVolumeEncryptionMsg cmsg = new ChangeVolumeEncryptionMsg();
        cmsg.setVolumeUuid(msg.getVolumeUuid());
        cmsg.setEncrypted(true);
        self.forward(msg, cmsg);
    }

    /**
     * Runs queued; replying answers msg and releases the queue for both outcomes.
     */
    static final void handle_aroundBody106(VolumeBase self, FlattenVolumeMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$33(self, self.replying(msg, chain::next)));
    }

    static void access$33(VolumeBase self, Completion completion) {
        self.weave(VolumeBase$AjcClosure155::new, completion);
    }

    static final void access$33_aroundBody154(VolumeBase self, Completion completion, JoinPoint jp) {
        self.weave(FlattenVolumeCompletionAroundClosure::new, completion);
    }

    /**
     * On success only the actual size changes; the install path and size stay as they were.
     */
    static final void flattenVolume_aroundBody112(VolumeBase self, Completion completion, JoinPoint jp) {
        FlattenVolumeOnPrimaryStorageMsg fmsg = new FlattenVolumeOnPrimaryStorageMsg();
        fmsg.setInstallPath(self.self.getInstallPath());
        self.toPs(fmsg, completion, (FlattenVolumeOnPrimaryStorageReply r, ErrorCode err) -> {
            if (r != null) {
                self.update(v -> v.setActualSize(r.getActualSize()));
            }
            to(completion).accept(r, err);
        });
    }

    /** Not queued: the flatten it cancels holds the volume's queue. Online through the host the volume is attached to. */
    static final void handle_aroundBody108(VolumeBase self, CancelFlattenVolumeMsg msg, JoinPoint jp) {
        // There is no queue to release, so the completion only answers msg.
        Completion done = self.replying(msg, () -> { });
        if (self.self.getHostUuid() != null) {
            self.weave(CancelVolumeTaskOnlineAroundClosure::new, self.self.getHostUuid(), msg.getCancellationApiId(), done);
        } else {
            self.weave(CancelVolumeTaskOfflineAroundClosure::new, msg.getCancellationApiId(), done);
        }
    }

    /**
     * Sends the volume command to the host's job cancel path. The integer result is dropped, and
     * only the error counts.
     */
    static final void cancelVolumeTaskOnline_aroundBody114(VolumeBase self, String hostUuid, String apiId, Completion completion, JoinPoint jp) {
        callHost(hostUuid, "/job/cancel", self.hostCmd(), to(completion));
    }

    /**
     * With no host, primary storage cancels the job tied to this API id.
     */
    static final void cancelVolumeTaskOffline_aroundBody116(VolumeBase self, String apiId, Completion completion, JoinPoint jp) {
        CancelJobOnPrimaryStorageMsg cmsg = new CancelJobOnPrimaryStorageMsg();
        cmsg.setCancellationApiId(apiId);
        self.toPs(cmsg, completion, to(completion));
    }

    /**
     * Not queued. Maps the event's text to a state, for example enable gives Enabled. A null event
     * becomes the text null, finds no entry and is answered with an argument error.
     */
    static final void handle_aroundBody120(VolumeBase self, APIChangeVolumeStateMsg msg, JoinPoint jp) {
        String state = Map.of("enable", "Enabled", "disable", "Disabled").get(String.valueOf(msg.getStateEvent()));
        if (state == null) {
            self.answer(msg, null, Platform.argerr("unknown state event %s, use enable or disable", msg.getStateEvent()));
            return;
        }
        self.update(v -> v.setState(state));
        self.answer(msg, null, null);
    }

    /** For an encrypted volume the host defines a libvirt secret, whose host and key version a tag keeps. */
    static final void handle_aroundBody122(VolumeBase self, APIAttachDataVolumeToHostMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> {
            // A volume already attached to a host must be detached before it can be attached
            // again.
            if (self.self.getHostUuid() != null) {
                self.end(msg, chain, operr("volume[uuid:%s] is already attached to host[uuid:%s]", self.self.getUuid(), self.self.getHostUuid()));
                return;
            }
            // On failure keyVersion is null, because completion passes null together with an
            // error, so the tag is rewritten only after a successful attach. For example, a host
            // answer of 3 gives a tag with that host uuid and keyVersion 3.
            callHost(msg.getHostUuid(), "/volume/attach", self.hostCmd(), (keyVersion, err) -> {
                if (err == null) {
                    self.update(v -> v.setHostUuid(msg.getHostUuid()));
                }
                if (keyVersion != null) {
                    VOLUME_LIBVIRT_SECRET_HOST.recreateTag(self.self.getUuid(), Map.of("hostUuid", msg.getHostUuid(), "keyVersion", keyVersion));
                }
                self.end(msg, chain, err);
            });
        });
    }

    static final void handle_aroundBody124(VolumeBase self, APIDetachDataVolumeFromHostMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> {
            String hostUuid = self.self.getHostUuid();
            if (hostUuid == null) {
                self.end(msg, chain, operr("volume[uuid:%s] is not attached to any host", self.self.getUuid()));
                return;
            }
            // The host uuid is cleared only on success, so a failed detach leaves the volume
            // recorded as attached.
            callHost(hostUuid, "/volume/detach", self.hostCmd(), (v, err) -> {
                if (err == null) {
                    self.update(vo -> vo.setHostUuid(null));
                }
                if (err != null || self.self.getVmInstanceUuid() == null) {
                    self.end(msg, chain, err);
                    return;
                }
                // For a volume that belongs to a VM, afterDetachVolume then runs with the VM and
                // the fresh inventory, and replying answers msg and releases the queue when it
                // completes.
                Platform.getComponent(VolumeManagerImpl.class).afterDetachVolume(VmInstanceInventory.valueOf(self.self.getVmInstanceUuid()),
                        self.inv(), self.replying(msg, chain::next));
            });
        });
    }

    /**
     * Only the latest snapshot of this very volume can be undone; a missing snapshot, an older one
     * or one of another volume is refused. The deletion goes out as a DeleteVolumeSnapshotMsg, and
     * its error, if any, becomes the answer.
     */
    static final void handle_aroundBody126(VolumeBase self, APIUndoSnapshotCreationMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> {
            VolumeSnapshotVO snapshot = self.dbf.findByUuid(String.valueOf(msg.getSnapshotUuid()), VolumeSnapshotVO.class);
            if (snapshot == null || !snapshot.isLatest() || !self.self.getUuid().equals(snapshot.getVolumeUuid())) {
                self.end(msg, chain, operr("snapshot[uuid:%s] is not the latest snapshot of volume[uuid:%s]", msg.getSnapshotUuid(), self.self.getUuid()));
                return;
            }
            DeleteVolumeSnapshotMsg dmsg = new DeleteVolumeSnapshotMsg();
            dmsg.setSnapshotUuid(snapshot.getUuid());
            self.send(dmsg, msg, (MessageReply r, ErrorCode err) -> self.end(msg, chain, err));
        });
    }
}
