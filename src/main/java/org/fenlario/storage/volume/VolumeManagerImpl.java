/*
 * Runs the volume service on the message bus. handleMessage sends creation, size-sync, task-query
 * and format messages to static handler bodies, each entered through AsyncSafeAspect by way of
 * around, and hands any other VolumeMessage to a VolumeBase built from that volume's row. Creation
 * always writes a VolumeVO first, then replies at once, instantiates it from a snapshot, or runs a
 * FlowChain that allocates primary storage and downloads a template. Size syncs fan out to hosts
 * through this same service, then to each primary storage, counting every volume as a success or a
 * failure. Replied, Returned, Answer and Step turn lambdas into bus callbacks, completions and
 * flow steps.
 */
package org.fenlario.storage.volume;

import java.util.List;
import java.util.Map;
import java.util.function.*;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.*;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChain;
import org.fenlario.header.core.*;
import org.fenlario.header.core.workflow.*;
import org.fenlario.header.errorcode.*;
import org.fenlario.header.message.*;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.storage.snapshot.*;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.volume.*;
import org.fenlario.utils.Beans;
import org.fenlario.utils.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The volume service: creates volumes, syncs their sizes, and hands a volume's own messages to its VolumeBase. */
public class VolumeManagerImpl implements Service {
    /**
     * Shared with VolumeBase-style callers through _access$0; the handlers here do not log through
     * it themselves.
     */
    static final Logger logger = LoggerFactory.getLogger(VolumeManagerImpl.class);
    private static final Gson gson = new Gson();
    /**
     * One static join-point part describing a void handle method, built once in the static block
     * and passed with every around call, whatever the message type.
     */
    private static final JoinPoint.StaticPart ajc$tjp;

    static {
        Factory factory = new Factory("VolumeManagerImpl.java", VolumeManagerImpl.class);
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handle",
                "org.fenlario.storage.volume.VolumeManagerImpl", "", "", "", "void"), 1);
    }

    /**
     * Components are looked up once, when the service object is built, so Platform must already
     * hold them at that point.
     */
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    private final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);

    static Logger _access$0() {
        return logger;
    }

    @Override
    public String getId() {
        // Also used as the local service id when this service sends messages to itself: the host
        // fan-out, the task query and the template-creation copy.
        return "volume";
    }

    @Override
    public boolean handles(Message msg) {
        // Matches the exact package name only, so message classes in sub-packages are not claimed
        // by this service.
        return msg.getClass().getPackageName().equals("org.fenlario.header.volume");
    }

    @Override
    public void handleMessage(Message msg) {
        // Case order matters: the specific message types come before VolumeMessage, so a specific
        // message that is also a VolumeMessage gets its dedicated handler, not VolumeBase.
        switch (msg) {
            case GetVolumeLocalTaskMsg m -> around(VolumeManagerImpl$AjcClosure3::new, m);
            case GetVolumeTaskMsg m -> around(VolumeManagerImpl$AjcClosure1::new, m);
            case CreateDataVolumeFromVolumeTemplateMsg m -> around(VolumeManagerImpl$AjcClosure5::new, m);
            // This message alone is entered through LogSafeAspect rather than straight through
            // around.
            case VolumeReportPrimaryStorageCapacityUsageMsg m -> LogSafeAspect.aspectOf()
                    .ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(this, new VolumeManagerImpl$AjcClosure9(
                            new Object[]{this, m, Factory.makeJP(ajc$tjp, this, this, new Object[]{m})}));
            case CreateVolumeMsg m -> around(VolumeManagerImpl$AjcClosure11::new, m);
            case APICreateDataVolumeFromVolumeSnapshotMsg m -> around(VolumeManagerImpl$AjcClosure13::new, m);
            case BatchSyncManagedActiveVolumeSizeMsg m -> around(VolumeManagerImpl$AjcClosure15::new, m);
            case BatchSyncActiveVolumeSizeOnHostMsg m -> around(VolumeManagerImpl$AjcClosure17::new, m);
            case CreateDataVolumeFromVolumeSnapshotMsg m -> around(VolumeManagerImpl$AjcClosure19::new, m);
            case APIBatchSyncVolumeSizeMsg m -> around(VolumeManagerImpl$AjcClosure25::new, m);
            case APIGetVolumeFormatMsg m -> around(VolumeManagerImpl$AjcClosure27::new, m);
            case APICreateDataVolumeFromVolumeTemplateMsg m -> around(VolumeManagerImpl$AjcClosure29::new, m);
            case CreateDataVolumeMsg m -> around(VolumeManagerImpl$AjcClosure31::new, m);
            case APICreateDataVolumeMsg m -> around(VolumeManagerImpl$AjcClosure33::new, m);
            case VolumeMessage m -> {
                // findVolume has already replied with the error when the row is missing, so this
                // case only needs to skip VolumeBase.
                VolumeVO vo = findVolume(msg, m.getVolumeUuid());
                if (vo != null) {
                    // A new VolumeBase is built per message from the freshly loaded row; no
                    // VolumeBase is kept between messages.
                    new VolumeBase(vo).handleMessage(msg);
                }
            }
            // Anything in the volume package that is neither a listed type nor a VolumeMessage
            // gets an error reply rather than being dropped.
            default -> bus.replyError(msg, Platform.operr("the volume service cannot handle %s", msg.getClass().getName()));
        }
    }

    /**
     * Every handler body goes through AsyncSafeAspect.proceed with the shared join-point part, so
     * the aspect sees all of them as the same handle method.
     */
    private void around(Function<Object[], AroundClosure> closure, Object... args) {
        AsyncSafeAspect.proceed(ajc$tjp, this, closure, args);
    }

    /**
     * Returns null after replying with "not found", so callers must stop on null and never reply
     * again.
     */
    private VolumeVO findVolume(Message msg, String uuid) {
        VolumeVO vo = dbf.findByUuid(uuid, VolumeVO.class);
        if (vo == null) {
            bus.replyError(msg, Platform.operr("volume[uuid:%s] is not found", uuid));
        }
        return vo;
    }

    public void afterDetachVolume(VmInstanceInventory vm, VolumeInventory volume, Completion completion) {
        around(VolumeManagerImpl$AjcClosure35::new, vm, volume, completion);
    }

    /**
     * Single attempt on whatever primary storage uuid vo already holds.
     */
    void instantiateDataVolumeFromSnapshot(VolumeVO vo, String snapshotUuid, ReturnValueCompletion<VolumeInventory> completion) {
        around(VolumeManagerImpl$AjcClosure21::new, vo, snapshotUuid, completion);
    }

    /**
     * Variant that tries a list of primary storages in order.
     */
    void instantiateDataVolumeFromSnapshot(VolumeVO vo, String snapshotUuid, List<String> primaryStorageUuids,
                                           ReturnValueCompletion<VolumeInventory> completion) {
        around(VolumeManagerImpl$AjcClosure23::new, vo, snapshotUuid, primaryStorageUuids, completion);
    }

    private VolumeVO newVolume(Object msg, VolumeStatus status) {
        // Fields with matching names are copied from the request; uuid, type, status and state are
        // then set here regardless of what was copied.
        VolumeVO vo = Beans.copy(msg, VolumeVO.class);
        // API requests supply the uuid the caller reserved; internal requests get a new one.
        vo.setUuid(msg instanceof APICreateMessage api ? api.takeResourceUuid() : Platform.getUuid());
        // A request without a type yields "Data"; a given type is kept as is.
        vo.setType(vo.getType() == null ? "Data" : vo.getType());
        vo.setStatus(status);
        vo.setState("Enabled");
        return vo;
    }

    /** Answers a creation with the volume's inventory; a failed one removes the row. */
    private Returned<VolumeInventory> created(NeedReplyMessage msg, VolumeVO vo) {
        return new Returned<>(msg, inv -> {
            CreateVolumeReply reply = new CreateVolumeReply();
            reply.setInventory(inv);
            bus.reply(msg, reply);
        }, err -> {
            dbf.remove(vo);
            bus.replyError(msg, err);
        });
    }

    private void createNotInstantiated(NeedReplyMessage msg) {
        VolumeVO vo = newVolume(msg, VolumeStatus.NotInstantiated);
        // The row is stored and the reply sent at once; no storage work is done for a
        // NotInstantiated volume.
        created(msg, vo).success(VolumeInventory.valueOf(dbf.persistAndRefresh(vo)));
    }

    private void createFromSnapshot(NeedReplyMessage msg, String snapshotUuid, List<String> primaryStorageUuids) {
        // Written as Creating before instantiation starts, so a later failure in created can
        // remove this exact row.
        VolumeVO vo = dbf.persistAndRefresh(newVolume(msg, VolumeStatus.Creating));
        instantiateDataVolumeFromSnapshot(vo, snapshotUuid, primaryStorageUuids, created(msg, vo));
    }

    private List<String> hostsOf(Predicate<VolumeVO> filter) {
        // Only Ready volumes that sit on a host count; duplicates collapse, e.g. volumes on hosts
        // A, A and B give [A, B].
        return dbf.list(VolumeVO.class, v -> v.getStatus() == VolumeStatus.Ready && v.getHostUuid() != null && filter.test(v))
                .stream().map(VolumeVO::getHostUuid).distinct().toList();
    }

    /**
     * On success the callback runs before trigger.next(), so values it records are in place for
     * the next flow step; on failure the callback is skipped and the chain fails with the reply's
     * error.
     */
    private static Replied next(FlowTrigger trigger, Consumer<MessageReply> then) {
        return new Replied(trigger, r -> {
            if (r.isSuccess()) {
                then.accept(r);
                trigger.next();
            } else {
                trigger.fail(r.getError());
            }
        });
    }

    private void syncHost(AsyncBackup backup, BatchSyncManagedActiveVolumeSizeReply reply, String hostUuid, WhileCompletion completion) {
        // Sent to this same service, where handle_aroundBody16 does the per-host work.
        BatchSyncActiveVolumeSizeOnHostMsg msg = new BatchSyncActiveVolumeSizeOnHostMsg();
        msg.setHostUuid(hostUuid);
        bus.makeLocalServiceId(msg, getId());
        bus.send(msg, new VolumeManagerImpl$8(this, backup, new AsyncBackup[0], reply, completion));
    }

    static final void handle_aroundBody0(VolumeManagerImpl self, GetVolumeTaskMsg msg, JoinPoint jp) {
        GetVolumeTaskReply reply = new GetVolumeTaskReply();
        // The map holds one entry, this service id to all requested uuids, so the While makes a
        // single local query; Answer replies once it has run.
        new While<>(Map.of(self.getId(), msg.getVolumeUuids()).entrySet())
                .each((e, completion) -> self.around(VolumeManagerImpl$AjcClosure37::new, reply, e, completion))
                .run(self.new Answer(msg, reply));
    }

    static final void lambda$1_aroundBody36(VolumeManagerImpl self, GetVolumeTaskReply reply, Map.Entry entry,
                                            WhileCompletion completion, JoinPoint jp) {
        // Each entry names the service to ask and the uuids to ask it about.
        GetVolumeLocalTaskMsg msg = new GetVolumeLocalTaskMsg();
        msg.setVolumeUuids((List<String>) entry.getValue());
        self.bus.makeLocalServiceId(msg, (String) entry.getKey());
        self.bus.send(msg, new Replied(completion, r -> {
            if (r.isSuccess()) {
                // Results from every entry are merged into the one shared reply; a later entry
                // overwrites an earlier one for the same uuid.
                reply.getResults().putAll(((GetVolumeTaskReply) r).getResults());
            } else {
                completion.addError(r.getError());
            }
            // done is called on success and failure alike, so the While always moves on and the
            // reply is always sent.
            completion.done();
        }));
    }

    static final void handle_aroundBody2(VolumeManagerImpl self, GetVolumeLocalTaskMsg msg, JoinPoint jp) {
        GetVolumeTaskReply reply = new GetVolumeTaskReply();
        // Each uuid maps to the task names queued under that volume's sync signature; an unknown
        // uuid still gets an entry, with whatever the thread facade returns.
        msg.getVolumeUuids().forEach(uuid -> reply.getResults().put(uuid, self.thdf.getTaskNames(VolumeBase.syncSignature(uuid))));
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody4(VolumeManagerImpl self, CreateDataVolumeFromVolumeTemplateMsg msg, JoinPoint jp) {
        VolumeVO vo = self.newVolume(msg, VolumeStatus.Creating);
        // A uuid given on the internal message replaces the one newVolume chose, so the row and
        // all later steps use it.
        if (msg.getResourceUuid() != null) {
            vo.setUuid(msg.getResourceUuid());
        }
        vo.setRootImageUuid(msg.getImageUuid());
        // Stored as Creating before any flow step runs, so the steps can reload and update the
        // row.
        self.dbf.persist(vo);
        // Holds values that pass between steps: the install path and format set by the download
        // step are read by the later steps.
        VolumeManagerImpl$8 flow = new VolumeManagerImpl$8(self, msg, new AsyncBackup[0], null, null);
        CreateDataVolumeFromVolumeTemplateReply reply = new CreateDataVolumeFromVolumeTemplateReply();
        new FlowChain().setName(String.format("create-data-volume-%s-from-template-%s", vo.getUuid(), msg.getImageUuid()))
                .then(new Step(trigger -> {
                    AllocatePrimaryStorageMsg amsg = new AllocatePrimaryStorageMsg();
                    // Allocation asks for the template's size and, when one is given, a specific
                    // primary storage.
                    amsg.setSize(msg.getSize());
                    amsg.setRequiredPrimaryStorageUuid(msg.getPrimaryStorageUuid());
                    self.bus.makeLocalServiceId(amsg, "storage.primary");
                    self.bus.send(amsg, next(trigger, r -> {
                        // The chosen storage is kept on the in-memory vo because the download step
                        // reads it from there.
                        vo.setPrimaryStorageUuid(((AllocatePrimaryStorageReply) r).getPrimaryStorageInventory().getUuid());
                        // Reloaded so the update applies to the current row; if the row is gone
                        // the write is skipped, but the in-memory vo still carries the storage for
                        // later steps.
                        VolumeVO cur = self.dbf.reload(vo);
                        if (cur != null) {
                            cur.setPrimaryStorageUuid(vo.getPrimaryStorageUuid());
                            self.dbf.update(cur);
                        }
                    }));
                }))
                .then(new Step(trigger -> {
                    DownloadVolumeTemplateToPrimaryStorageMsg dmsg = new DownloadVolumeTemplateToPrimaryStorageMsg();
                    dmsg.setPrimaryStorageUuid(vo.getPrimaryStorageUuid());
                    dmsg.setImageUuid(msg.getImageUuid());
                    dmsg.setVolumeUuid(vo.getUuid());
                    dmsg.setBackupStorageUuid(msg.getBackupStorageUuid());
                    dmsg.setSize(msg.getSize());
                    // Routed to the service instance that owns this primary storage, which is only
                    // known after the allocation step.
                    self.bus.makeTargetServiceIdByResourceUuid(dmsg, "storage.primary", vo.getPrimaryStorageUuid());
                    self.bus.send(dmsg, next(trigger, r -> {
                        DownloadVolumeTemplateToPrimaryStorageReply dr = (DownloadVolumeTemplateToPrimaryStorageReply) r;
                        flow.primaryStorageInstallPath = dr.getInstallPath();
                        flow.volumeFormat = dr.getFormat();
                    }));
                }))
                .then(new VolumeManagerImpl$8$7(flow, vo))
                .done(new VolumeManagerImpl$8$8(flow, msg, new AsyncBackup[0], vo, reply, msg))
                .error(new VolumeManagerImpl$8$9(flow, msg, new AsyncBackup[0], reply, vo, msg))
                .start();
    }

    static final void handle_aroundBody6(VolumeManagerImpl self, VolumeReportPrimaryStorageCapacityUsageMsg msg, JoinPoint jp) {
        VolumeReportPrimaryStorageCapacityUsageReply reply = new VolumeReportPrimaryStorageCapacityUsageReply();
        // Sums sizes of every volume on the storage except NotInstantiated ones, e.g. Ready 10 GB
        // plus Creating 5 GB plus NotInstantiated 20 GB reports 15 GB.
        reply.setUsedCapacity(self.dbf.list(VolumeVO.class, v -> msg.getPrimaryStorageUuid().equals(v.getPrimaryStorageUuid())
                && v.getStatus() != VolumeStatus.NotInstantiated).stream().mapToLong(VolumeVO::getSize).sum());
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody8(VolumeManagerImpl self, VolumeReportPrimaryStorageCapacityUsageMsg msg, JoinPoint jp) {
        // Passes the join point it was handed on to AsyncSafeAspect, so the body below runs under
        // both aspects.
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new VolumeManagerImpl$AjcClosure7(new Object[]{self, msg, jp}), jp);
    }

    static final void handle_aroundBody10(VolumeManagerImpl self, CreateVolumeMsg msg, JoinPoint jp) {
        self.createNotInstantiated(msg);
    }

    static final void handle_aroundBody12(VolumeManagerImpl self, APICreateDataVolumeFromVolumeSnapshotMsg msg, JoinPoint jp) {
        self.createFromSnapshot(msg, msg.getVolumeSnapshotUuid(), null);
    }

    static final void handle_aroundBody14(VolumeManagerImpl self, BatchSyncManagedActiveVolumeSizeMsg msg, JoinPoint jp) {
        BatchSyncManagedActiveVolumeSizeReply reply = new BatchSyncManagedActiveVolumeSizeReply();
        // Every host with a Ready volume is synced, with no cluster filter.
        new While<>(self.hostsOf(v -> true))
                .each((hostUuid, completion) -> self.around(VolumeManagerImpl$AjcClosure39::new, reply, hostUuid, completion))
                .run(new VolumeManagerImpl$9(self, msg, new AsyncBackup[0], reply, msg));
    }

    static final void lambda$5_aroundBody38(VolumeManagerImpl self, BatchSyncManagedActiveVolumeSizeReply reply, String hostUuid,
                                            WhileCompletion completion, JoinPoint jp) {
        self.syncHost(completion, reply, hostUuid, completion);
    }

    static final void handle_aroundBody16(VolumeManagerImpl self, BatchSyncActiveVolumeSizeOnHostMsg msg, JoinPoint jp) {
        BatchSyncActiveVolumeSizeOnHostReply reply = new BatchSyncActiveVolumeSizeOnHostReply();
        // Ready volumes on this host are grouped by primary storage, so each storage gets one
        // batch request covering all of its volumes here.
        Map<String, List<VolumeVO>> byStorage = self.dbf.list(VolumeVO.class, v -> v.getStatus() == VolumeStatus.Ready
                && msg.getHostUuid().equals(v.getHostUuid())).stream().collect(Collectors.groupingBy(VolumeVO::getPrimaryStorageUuid));
        // Answer replies after every storage has answered; the counts are the payload.
        new While<>(byStorage.entrySet())
                .each((e, completion) -> self.around(VolumeManagerImpl$AjcClosure41::new, msg, reply, e, completion))
                .run(self.new Answer(msg, reply));
    }

    static final void lambda$9_aroundBody40(VolumeManagerImpl self, BatchSyncActiveVolumeSizeOnHostMsg msg,
                                            BatchSyncActiveVolumeSizeOnHostReply reply, Map.Entry entry,
                                            WhileCompletion completion, JoinPoint jp) {
        List<VolumeVO> vols = (List<VolumeVO>) entry.getValue();
        BatchSyncVolumeSizeOnPrimaryStorageMsg smsg = new BatchSyncVolumeSizeOnPrimaryStorageMsg();
        smsg.setPrimaryStorageUuid((String) entry.getKey());
        // Maps each volume uuid to its install path so the storage can measure the files.
        smsg.setVolumeUuidInstallPaths(vols.stream().collect(Collectors.toMap(VolumeVO::getUuid, VolumeVO::getInstallPath)));
        self.bus.makeTargetServiceIdByResourceUuid(smsg, "storage.primary", (String) entry.getKey());
        self.bus.send(smsg, new Replied(completion, r -> {
            // A failed reply is treated as an empty result, so every volume in the group counts as
            // a failure, e.g. three volumes add 3 to the fail count.
            Map<String, Long> sizes = r.isSuccess() ? ((BatchSyncVolumeSizeOnPrimaryStorageReply) r).getActualSizes() : Map.of();
            for (VolumeVO vol : vols) {
                // Reloaded so only the actual size of the current row is overwritten; a volume
                // deleted in the meantime counts as a failure.
                VolumeVO vo = self.dbf.reload(vol);
                Long size = sizes.get(vol.getUuid());
                // A volume the storage did not report also counts as a failure, not as size zero.
                if (vo == null || size == null) {
                    reply.addFailCount(1);
                    continue;
                }
                vo.setActualSize(size);
                self.dbf.update(vo);
                reply.addSuccessCount(1);
            }
            // No error is added to the completion, so per-storage failures show up only in the
            // counts and the reply itself still succeeds.
            completion.done();
        }));
    }

    static final void handle_aroundBody18(VolumeManagerImpl self, CreateDataVolumeFromVolumeSnapshotMsg msg, JoinPoint jp) {
        self.createFromSnapshot(msg, msg.getVolumeSnapshotUuid(), msg.getPrimaryStorageUuids());
    }

    static final void instantiateDataVolumeFromSnapshot_aroundBody20(VolumeManagerImpl self, VolumeVO vo, String snapshotUuid,
                                                                      ReturnValueCompletion completion, JoinPoint jp) {
        InstantiateDataVolumeFromVolumeSnapshotMsg msg = new InstantiateDataVolumeFromVolumeSnapshotMsg();
        // The snapshot service gets the target volume uuid and the storage it should be built on,
        // which is taken from vo at send time.
        msg.setSnapshotUuid(snapshotUuid);
        msg.setVolumeUuid(vo.getUuid());
        msg.setPrimaryStorageUuid(vo.getPrimaryStorageUuid());
        self.bus.makeLocalServiceId(msg, "snapshot");
        self.bus.send(msg, new Replied(completion, r -> {
            if (r.isSuccess()) {
                completion.success(((InstantiateDataVolumeFromVolumeSnapshotReply) r).getInventory());
            } else {
                completion.fail(r.getError());
            }
        }));
    }

    /** Tries the primary storages one after another until one takes the volume; none given: the snapshot's own. */
    static final void instantiateDataVolumeFromSnapshot_aroundBody22(VolumeManagerImpl self, VolumeVO vo, String snapshotUuid,
                                                                      List primaryStorageUuids, ReturnValueCompletion completion,
                                                                      JoinPoint jp) {
        // A null or empty list means one attempt with the storage vo already has.
        if (CollectionUtils.isEmpty(primaryStorageUuids)) {
            self.instantiateDataVolumeFromSnapshot(vo, snapshotUuid, completion);
            return;
        }
        // Example with [A, B, C]: A is tried first; if it fails, the same method runs with [B, C],
        // then with [C]; if C fails too, only C's error is reported.
        List<String> rest = primaryStorageUuids.subList(1, primaryStorageUuids.size());
        vo.setPrimaryStorageUuid((String) primaryStorageUuids.get(0));
        // Success is passed straight to the caller's completion, ending the loop.
        self.instantiateDataVolumeFromSnapshot(vo, snapshotUuid, new Returned<VolumeInventory>(completion, completion::success, err -> {
            if (rest.isEmpty()) {
                completion.fail(err);
            } else {
                self.instantiateDataVolumeFromSnapshot(vo, snapshotUuid, rest, completion);
            }
        }));
    }

    static final void handle_aroundBody24(VolumeManagerImpl self, APIBatchSyncVolumeSizeMsg msg, JoinPoint jp) {
        APIBatchSyncVolumeSizeReply reply = new APIBatchSyncVolumeSizeReply();
        new While<>(self.hostsOf(v -> {
            PrimaryStorageVO ps = self.dbf.findByUuid(v.getPrimaryStorageUuid(), PrimaryStorageVO.class);
            // With no cluster every host counts; otherwise only volumes whose primary storage
            // exists and is attached to that cluster pick their host. The storage is looked up
            // once per volume.
            return msg.getClusterUuid() == null || ps != null && ps.getAttachedClusterUuids().contains(msg.getClusterUuid());
        })).each((hostUuid, completion) -> self.around(VolumeManagerImpl$AjcClosure43::new, msg, reply, hostUuid, completion))
                .run(self.new Answer(msg, reply));
    }

    static final void lambda$10_aroundBody42(VolumeManagerImpl self, APIBatchSyncVolumeSizeMsg msg, APIBatchSyncVolumeSizeReply reply,
                                             String hostUuid, WhileCompletion completion, JoinPoint jp) {
        self.syncHost(msg, reply, hostUuid, completion);
    }

    static final void handle_aroundBody26(VolumeManagerImpl self, APIGetVolumeFormatMsg msg, JoinPoint jp) {
        VolumeVO vo = self.findVolume(msg, msg.getVolumeUuid());
        if (vo != null) {
            APIGetVolumeFormatReply reply = new APIGetVolumeFormatReply();
            reply.setFormat(vo.getFormat());
            self.bus.reply(msg, reply);
        }
    }

    static final void handle_aroundBody28(VolumeManagerImpl self, APICreateDataVolumeFromVolumeTemplateMsg msg, JoinPoint jp) {
        // The API message is turned into the internal message by a JSON round trip of its fields,
        // so fields with the same names carry over.
        JsonObject fields = gson.toJsonTree(msg).getAsJsonObject();
        // Dropped so the internal copy does not take the API message's id.
        fields.remove("id");
        CreateDataVolumeFromVolumeTemplateMsg cmsg = gson.fromJson(fields, CreateDataVolumeFromVolumeTemplateMsg.class);
        self.bus.makeLocalServiceId(cmsg, self.getId());
        // Whatever the internal handler replies, success or error, is passed back to the API
        // caller unchanged.
        self.bus.send(cmsg, new Replied(msg, r -> self.bus.reply(msg, r)));
    }

    static final void handle_aroundBody30(VolumeManagerImpl self, CreateDataVolumeMsg msg, JoinPoint jp) {
        self.createNotInstantiated(msg);
    }

    static final void handle_aroundBody32(VolumeManagerImpl self, APICreateDataVolumeMsg msg, JoinPoint jp) {
        self.createNotInstantiated(msg);
    }

    static final void afterDetachVolume_aroundBody34(VolumeManagerImpl self, VmInstanceInventory vm, VolumeInventory volume,
                                                     Completion completion, JoinPoint jp) {
        VolumeVO vo = self.dbf.findByUuid(volume.getUuid(), VolumeVO.class);
        // The link is cleared only when the volume still points at this VM; a missing volume or
        // one already on another VM is left alone.
        if (vo != null && vm.getUuid().equals(vo.getVmInstanceUuid())) {
            vo.setVmInstanceUuid(null);
            self.dbf.update(vo);
        }
        // Always reports success, even when nothing was changed.
        completion.success();
    }

    /**
     * Turns a lambda into a bus callback; the backup given to super is the completion or message
     * the caller supplied.
     */
    static class Replied extends CloudBusCallBack {
        private final Consumer<MessageReply> body;

        Replied(AsyncBackup backup, Consumer<MessageReply> body) {
            super(backup);
            this.body = body;
        }

        @Override
        public void run(MessageReply reply) {
            body.accept(reply);
        }
    }

    /**
     * Turns two lambdas into a completion: success and fail just call them, with no other
     * bookkeeping.
     */
    static class Returned<T> extends ReturnValueCompletion<T> {
        private final Consumer<T> success;
        private final Consumer<ErrorCode> failure;

        Returned(AsyncBackup backup, Consumer<T> success, Consumer<ErrorCode> failure) {
            super(backup);
            this.success = success;
            this.failure = failure;
        }

        @Override
        public void success(T returnValue) {
            success.accept(returnValue);
        }

        @Override
        public void fail(ErrorCode errorCode) {
            failure.accept(errorCode);
        }
    }

    /**
     * Inner, not static, so it can reply through this service's bus.
     */
    class Answer extends WhileDoneCompletion {
        private final Message msg;
        private final MessageReply reply;

        Answer(Message msg, MessageReply reply) {
            super(msg);
            this.msg = msg;
            this.reply = reply;
        }

        @Override
        public void done(ErrorCodeList errors) {
            // Only the first error is put on the reply; the rest are dropped, and the reply is
            // sent whether or not there were errors.
            if (!errors.getCauses().isEmpty()) {
                reply.setError(errors.getCauses().get(0));
            }
            bus.reply(msg, reply);
        }
    }

    /**
     * A flow step with no rollback; the shared data map is ignored, so steps pass values through
     * captured objects instead.
     */
    static class Step extends NoRollbackFlow {
        private final Consumer<FlowTrigger> run;

        Step(Consumer<FlowTrigger> run) {
            this.run = run;
        }

        @Override
        public void run(FlowTrigger trigger, Map data) {
            run.accept(trigger);
        }
    }
}
