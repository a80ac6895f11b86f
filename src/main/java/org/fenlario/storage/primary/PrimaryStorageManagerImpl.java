/*
 * Runs the primary storage service on the cloud bus. handleMessage sends each message either to a
 * local handler or, for other per-storage messages, to the base that the storage type's factory
 * returns. Each handler goes through safe or the log-safe advice with a closure, and the work
 * itself sits in the static _aroundBody methods, which take the instance as self. Capacity
 * bookkeeping (allocate, increase, decrease, release) is done here in the database under the dbf
 * monitor. Adding a storage persists the row and then asks the storage to connect. The factories
 * map stays empty until managementNodeReady fills it, so type checks fail before then.
 */
package org.fenlario.storage.primary;

import static org.fenlario.storage.primary.PrimaryStorageBase.allDone;
import static org.fenlario.storage.primary.PrimaryStorageBase.done;
import static org.fenlario.storage.primary.PrimaryStorageBase.onReply;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.*;
import org.fenlario.core.aspect.*;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.*;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.core.*;
import org.fenlario.header.license.LicenseServer;
import org.fenlario.header.message.*;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.VolumeVO;
import org.fenlario.utils.Beans;
import org.fenlario.utils.CollectionUtils;

/** The primary storage service: adds storages, keeps their capacity and hands per-storage messages to their bases. */
public class PrimaryStorageManagerImpl implements Service, ManagementNodeReadyExtensionPoint {
    /**
     * Also used as the target service id when the connect message for a new storage is routed by
     * that storage's uuid.
     */
    public static final String SERVICE_ID = "storage.primary";
    /**
     * One static join-point part, describing a void handle execution, is shared by every advised
     * call in this class, whichever method that call really wraps.
     */
    private static final JoinPoint.StaticPart ajc$tjp;

    static {
        Factory factory = new Factory("PrimaryStorageManagerImpl.java", PrimaryStorageManagerImpl.class);
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handle",
                "org.fenlario.storage.primary.PrimaryStorageManagerImpl", "", "", "", "void"), 1);
    }

    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);
    /**
     * Maps a storage type to its factory. It is filled once in managementNodeReady, where a later
     * factory with the same type replaces an earlier one.
     */
    private final Map<String, PrimaryStorageFactory> factories = new ConcurrentHashMap<>();

    @Override
    public String getId() {
        return SERVICE_ID;
    }

    @Override
    public boolean handles(Message msg) {
        // A message is taken if it is a PrimaryStorageMessage, or if its class sits in the package
        // of PrimaryStorageVO or of this class even when it is not a PrimaryStorageMessage. Such a
        // message with no case below gets the unknown-message error.
        String pkg = msg.getClass().getPackageName();
        return msg instanceof PrimaryStorageMessage || pkg.equals(PrimaryStorageVO.class.getPackageName())
                || pkg.equals(getClass().getPackageName());
    }

    @Override
    public void handleMessage(Message msg) {
        // Cases are tried top down, so the specific types listed first keep their local handlers
        // even when they are also PrimaryStorageMessages. Any other PrimaryStorageMessage goes to
        // its storage's base.
        switch (msg) {
            case APIGetPrimaryStorageLicenseInfoMsg m -> handle(m);
            case APIGetPrimaryStorageCapacityMsg m -> handle(m);
            case APIGetPrimaryStorageAllocatorStrategiesMsg m -> handle(m);
            case APIGetPrimaryStorageTypesMsg m -> handle(m);
            case APIGetPrimaryStorageUsageReportMsg m -> handle(m);
            case APIDiscoverStrangePrimaryStorageMsg m -> handle(m);
            case APIAddPrimaryStorageMsg m -> handle(m);
            case RecalculatePrimaryStorageCapacityMsg m -> handle(m);
            case IncreasePrimaryStorageCapacityMsg m -> handle(m);
            case DecreasePrimaryStorageCapacityMsg m -> handle(m);
            case AllocatePrimaryStorageSpaceMsg m -> handle(m);
            case AllocatePrimaryStorageMsg m -> handle(m);
            case ReleasePrimaryStorageSpaceMsg m -> handle(m);
            case PrimaryStorageMessage m -> passToBase(msg, m.getPrimaryStorageUuid());
            default -> bus.replyError(msg, Platform.argerr("unknown message %s", msg.getClass().getName()));
        }
    }

    /**
     * Replies with an error and stops if the row is gone or no factory is registered for its type.
     * Otherwise the message is handed to the base and nothing more is replied here.
     */
    private void passToBase(Message msg, String uuid) {
        PrimaryStorageVO vo = find(msg, uuid);
        if (vo == null) {
            return;
        }
        PrimaryStorageFactory factory = factories.get(vo.getType());
        if (factory == null) {
            bus.replyError(msg, Platform.operr("no primary storage type[%s] on this node", vo.getType()));
            return;
        }
        factory.getPrimaryStorage(vo).handleMessage(msg);
    }

    /** The row, or null once the message got an error reply. */
    private PrimaryStorageVO find(Message msg, String uuid) {
        PrimaryStorageVO vo = dbf.findByUuid(uuid, PrimaryStorageVO.class);
        if (vo == null) {
            bus.replyError(msg, Platform.operr("cannot find primary storage[uuid:%s], it may have been deleted", uuid));
        }
        return vo;
    }

    /**
     * Hands AsyncSafeAspect.proceed the shared join-point part, this instance, the closure
     * constructor and the raw arguments; a constructor is passed rather than a built closure.
     */
    private void safe(Function<Object[], AroundClosure> closure, Object... args) {
        AsyncSafeAspect.proceed(ajc$tjp, this, closure, args);
    }

    private void handle(APIGetPrimaryStorageLicenseInfoMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure1::new, msg);
    }

    private void handle(APIGetPrimaryStorageCapacityMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure3::new, msg);
    }

    private void handle(APIGetPrimaryStorageAllocatorStrategiesMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure5::new, msg);
    }

    private void handle(APIGetPrimaryStorageTypesMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure7::new, msg);
    }

    private void handle(APIGetPrimaryStorageUsageReportMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure9::new, msg);
    }

    private void handle(APIDiscoverStrangePrimaryStorageMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure11::new, msg);
    }

    private void handle(APIAddPrimaryStorageMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure13::new, msg);
    }

    private void handle(RecalculatePrimaryStorageCapacityMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure15::new, msg);
    }

    private void handle(IncreasePrimaryStorageCapacityMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure17::new, msg);
    }

    private void handle(DecreasePrimaryStorageCapacityMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure19::new, msg);
    }

    private void handle(AllocatePrimaryStorageMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure21::new, msg);
    }

    private void handle(AllocatePrimaryStorageSpaceMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure23::new, msg);
    }

    private void handle(ReleasePrimaryStorageSpaceMsg msg) {
        safe(PrimaryStorageManagerImpl$AjcClosure25::new, msg);
    }

    private void allocatePrimaryStoreSpace(AllocatePrimaryStorageSpaceMsg msg, NoErrorCompletion completion) {
        safe(PrimaryStorageManagerImpl$AjcClosure27::new, msg, completion);
    }

    private void allocatePrimaryStore(AllocatePrimaryStorageMsg msg, NoErrorCompletion completion) {
        safe(PrimaryStorageManagerImpl$AjcClosure29::new, msg, completion);
    }

    private void releasePrimaryStorageSpaceMsg(ReleasePrimaryStorageSpaceMsg msg, NoErrorCompletion completion) {
        // Unlike the other wrappers, this one builds the join point itself and goes through the
        // log-safe advice. The join point is put last in the closure's argument array, after this,
        // the message and the completion.
        JoinPoint jp = Factory.makeJP(ajc$tjp, this, this, new Object[]{msg, completion});
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(this,
                new PrimaryStorageManagerImpl$AjcClosure33(new Object[]{this, msg, completion, jp}));
    }

    @Override
    public void managementNodeReady() {
        // Goes through the log-safe advice with a closure that holds only this instance.
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(this,
                new PrimaryStorageManagerImpl$AjcClosure35(new Object[]{this}));
    }

    /**
     * access$4, access$5 and access$6 are static so that the static bodies can reach the private
     * allocate and release steps, each of them through safe.
     */
    static void access$4(PrimaryStorageManagerImpl self, AllocatePrimaryStorageMsg msg, NoErrorCompletion completion) {
        self.safe(PrimaryStorageManagerImpl$AjcClosure37::new, msg, completion);
    }

    static void access$5(PrimaryStorageManagerImpl self, AllocatePrimaryStorageSpaceMsg msg, NoErrorCompletion completion) {
        self.safe(PrimaryStorageManagerImpl$AjcClosure39::new, msg, completion);
    }

    static void access$6(PrimaryStorageManagerImpl self, ReleasePrimaryStorageSpaceMsg msg, NoErrorCompletion completion) {
        self.safe(PrimaryStorageManagerImpl$AjcClosure41::new, msg, completion);
    }

    private void lambda$0(APIDiscoverStrangePrimaryStorageMsg msg, APIDiscoverStrangePrimaryStorageReply reply,
            PrimaryStorageDiscoverExtensionPoint ext, WhileCompletion completion) {
        safe(PrimaryStorageManagerImpl$AjcClosure43::new, msg, reply, ext, completion);
    }

    static final void handle_aroundBody0(PrimaryStorageManagerImpl self, APIGetPrimaryStorageLicenseInfoMsg msg, JoinPoint jp) {
        // Checks the license keyed by "primary-storage::" plus the storage type; whatever the
        // checker returns is set as the reply's error.
        PrimaryStorageVO vo = self.find(msg, msg.getPrimaryStorageUuid());
        if (vo == null) {
            return;
        }
        MessageReply reply = new MessageReply();
        reply.setError(Platform.getComponent(LicenseServer.class).check("primary-storage::" + vo.getType()));
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody2(PrimaryStorageManagerImpl self, APIGetPrimaryStorageCapacityMsg msg, JoinPoint jp) {
        // An empty uuid list or zone list puts no filter on that field, and when both lists are
        // given a row must match both. Example: zones [z1] and no uuids sums every storage in z1.
        List<PrimaryStorageVO> vos = self.dbf.list(PrimaryStorageVO.class, vo ->
                (CollectionUtils.isEmpty(msg.getPrimaryStorageUuids()) || msg.getPrimaryStorageUuids().contains(vo.getUuid()))
                && (CollectionUtils.isEmpty(msg.getZoneUuids()) || msg.getZoneUuids().contains(vo.getZoneUuid())));
        APIGetPrimaryStorageCapacityReply reply = new APIGetPrimaryStorageCapacityReply();
        // Each of the four totals is a plain long sum over the matching rows, so with no rows all
        // of them are 0.
        reply.setTotalCapacity(vos.stream().mapToLong(PrimaryStorageVO::getTotalCapacity).sum());
        reply.setAvailableCapacity(vos.stream().mapToLong(PrimaryStorageVO::getAvailableCapacity).sum());
        reply.setTotalPhysicalCapacity(vos.stream().mapToLong(PrimaryStorageVO::getTotalPhysicalCapacity).sum());
        reply.setAvailablePhysicalCapacity(vos.stream().mapToLong(PrimaryStorageVO::getAvailablePhysicalCapacity).sum());
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody4(PrimaryStorageManagerImpl self, APIGetPrimaryStorageAllocatorStrategiesMsg msg, JoinPoint jp) {
        APIGetPrimaryStorageAllocatorStrategiesReply reply = new APIGetPrimaryStorageAllocatorStrategiesReply();
        // Always returns the same single strategy name.
        reply.setStrategies(List.of("DefaultPrimaryStorageAllocationStrategy"));
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody6(PrimaryStorageManagerImpl self, APIGetPrimaryStorageTypesMsg msg, JoinPoint jp) {
        APIGetPrimaryStorageTypesReply reply = new APIGetPrimaryStorageTypesReply();
        // Types come from the factories map, sorted, so the list is empty before
        // managementNodeReady has run.
        reply.setTypes(self.factories.keySet().stream().sorted().toList());
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody8(PrimaryStorageManagerImpl self, APIGetPrimaryStorageUsageReportMsg msg, JoinPoint jp) {
        PrimaryStorageVO vo = self.find(msg, msg.getPrimaryStorageUuid());
        if (vo == null) {
            return;
        }
        // A TreeMap keeps the volume usages ordered by volume uuid.
        Map<String, Long> usages = new TreeMap<>();
        self.dbf.list(VolumeVO.class, v -> vo.getUuid().equals(v.getPrimaryStorageUuid()))
                .forEach(v -> usages.put(v.getUuid(), v.getActualSize()));
        APIGetPrimaryStorageUsageReportReply reply = new APIGetPrimaryStorageUsageReportReply();
        reply.setTotalCapacity(vo.getTotalCapacity());
        // Used space is derived, not summed: a total of 100 with 30 available gives 70, whatever
        // the listed volumes' actual sizes add up to.
        reply.setUsedCapacity(vo.getTotalCapacity() - vo.getAvailableCapacity());
        reply.setVolumeUsages(usages);
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody10(PrimaryStorageManagerImpl self, APIDiscoverStrangePrimaryStorageMsg msg, JoinPoint jp) {
        APIDiscoverStrangePrimaryStorageReply reply = new APIDiscoverStrangePrimaryStorageReply();
        // Each discover extension adds what it finds to the one shared reply. The final callback
        // replies with that reply and does not use its errors list.
        new While<>(Platform.getExtensions(PrimaryStorageDiscoverExtensionPoint.class))
                .each((ext, completion) -> self.lambda$0(msg, reply, ext, completion))
                .run(allDone(msg, errors -> self.bus.reply(msg, reply)));
    }

    static final void handle_aroundBody12(PrimaryStorageManagerImpl self, APIAddPrimaryStorageMsg msg, JoinPoint jp) {
        // The type must have a factory on this node before anything is written.
        if (!self.factories.containsKey(msg.getType())) {
            self.bus.replyError(msg, Platform.argerr("no primary storage type[%s] on this node", msg.getType()));
            return;
        }
        // The row starts Enabled and Connecting with no attached clusters, and takes its uuid from
        // takeResourceUuid.
        PrimaryStorageVO vo = Beans.copy(msg, PrimaryStorageVO.class);
        vo.setUuid(msg.takeResourceUuid());
        vo.setState("Enabled");
        vo.setStatus("Connecting");
        vo.setAttachedClusterUuids(new ArrayList<>());
        self.dbf.persist(vo);

        ConnectPrimaryStorageMsg cmsg = new ConnectPrimaryStorageMsg();
        cmsg.setPrimaryStorageUuid(vo.getUuid());
        // The connect message is addressed to this service and routed by the new storage's uuid.
        self.bus.makeTargetServiceIdByResourceUuid(cmsg, SERVICE_ID, vo.getUuid());
        self.bus.send(cmsg, onReply(msg, reply -> {
            // A failed connect deletes the row again, so a failed add leaves no storage behind,
            // and the connect error is passed on to the caller.
            if (!reply.isSuccess()) {
                self.dbf.removeByPrimaryKey(vo.getUuid(), PrimaryStorageVO.class);
                self.bus.replyError(msg, reply.getError());
                return;
            }
            APIAddPrimaryStorageReply r = new APIAddPrimaryStorageReply();
            // The row is reloaded because the connect step may have changed it after it was
            // persisted.
            r.setInventory(PrimaryStorageInventory.valueOf(self.dbf.reload(vo)));
            self.bus.reply(msg, r);
        }));
    }

    static final void handle_aroundBody14(PrimaryStorageManagerImpl self, RecalculatePrimaryStorageCapacityMsg msg, JoinPoint jp) {
        self.passToBase(msg, msg.getPrimaryStorageUuid());
    }

    static final void handle_aroundBody16(PrimaryStorageManagerImpl self, IncreasePrimaryStorageCapacityMsg msg, JoinPoint jp) {
        // Increase and decrease share changeAvailable; decrease only negates the size.
        self.changeAvailable(msg, msg.getDiskSize());
    }

    static final void handle_aroundBody18(PrimaryStorageManagerImpl self, DecreasePrimaryStorageCapacityMsg msg, JoinPoint jp) {
        self.changeAvailable(msg, -msg.getDiskSize());
    }

    static final void handle_aroundBody20(PrimaryStorageManagerImpl self, AllocatePrimaryStorageMsg msg, JoinPoint jp) {
        // Goes through access$4 into allocatePrimaryStore, so the allocation runs advised as well.
        // allocate itself sends the reply.
        access$4(self, msg, done(msg, () -> { }));
    }

    static final void handle_aroundBody22(PrimaryStorageManagerImpl self, AllocatePrimaryStorageSpaceMsg msg, JoinPoint jp) {
        // Unlike the other allocate path, this one is submitted as a chain task, whose body runs
        // through PrimaryStorageManagerImpl$9$AjcClosure1.
        self.thdf.chainSubmit(new PrimaryStorageManagerImpl$9(self, msg, new AsyncBackup[0], msg));
    }

    static final void handle_aroundBody24(PrimaryStorageManagerImpl self, ReleasePrimaryStorageSpaceMsg msg, JoinPoint jp) {
        access$6(self, msg, done(msg, () -> { }));
    }

    static final void allocatePrimaryStoreSpace_aroundBody26(PrimaryStorageManagerImpl self, AllocatePrimaryStorageSpaceMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // allocate replies to the message itself, on success or on failure, so completion.done
        // only ends the step.
        self.allocate(msg, new AllocatePrimaryStorageReply());
        completion.done();
    }

    static final void allocatePrimaryStore_aroundBody28(PrimaryStorageManagerImpl self, AllocatePrimaryStorageMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.allocate(msg, new AllocatePrimaryStorageReply());
        completion.done();
    }

    static final void releasePrimaryStorageSpaceMsg_aroundBody30(PrimaryStorageManagerImpl self, ReleasePrimaryStorageSpaceMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // Release gives the size back with the same clamping as an increase.
        self.changeAvailable(msg, msg.getDiskSize());
        completion.done();
    }

    static final void releasePrimaryStorageSpaceMsg_aroundBody32(PrimaryStorageManagerImpl self, ReleasePrimaryStorageSpaceMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new PrimaryStorageManagerImpl$AjcClosure31(new Object[]{self, msg, completion, jp}), jp);
    }

    static final void managementNodeReady_aroundBody34(PrimaryStorageManagerImpl self) {
        // Registers every factory extension under its type. Until this runs, add, type listing and
        // passToBase see no types.
        Platform.getExtensions(PrimaryStorageFactory.class).forEach(f -> self.factories.put(f.getPrimaryStorageType(), f));
    }

    static final void access$4_aroundBody36(PrimaryStorageManagerImpl self, AllocatePrimaryStorageMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.allocatePrimaryStore(msg, completion);
    }

    static final void access$5_aroundBody38(PrimaryStorageManagerImpl self, AllocatePrimaryStorageSpaceMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.allocatePrimaryStoreSpace(msg, completion);
    }

    static final void access$6_aroundBody40(PrimaryStorageManagerImpl self, ReleasePrimaryStorageSpaceMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.releasePrimaryStorageSpaceMsg(msg, completion);
    }

    static final void lambda$0_aroundBody42(PrimaryStorageManagerImpl self, APIDiscoverStrangePrimaryStorageMsg msg,
            APIDiscoverStrangePrimaryStorageReply reply, PrimaryStorageDiscoverExtensionPoint ext, WhileCompletion completion, JoinPoint jp) {
        // Appends this extension's inventories to the shared reply, then lets the loop go on to
        // the next extension.
        reply.getInventories().addAll(ext.discover(msg));
        completion.done();
    }

    /** Reserves the size on the Enabled and Connected storage (the required one, if named) with the most room. */
    private void allocate(AllocatePrimaryStorageMsg msg, AllocatePrimaryStorageReply reply) {
        // Choosing a storage and decrementing its space both happen under the dbf monitor.
        // changeAvailable takes the same monitor, so in this process no two of these can act on
        // the same free space at once.
        synchronized (dbf) {
            // Picks the candidate with the most available space. Example: with A at 50 free, B at
            // 80 free and a size of 60, only B fits and drops to 20; with a size of 40 both fit
            // and B, the larger, is used.
            PrimaryStorageVO vo = dbf.list(PrimaryStorageVO.class, v -> "Enabled".equals(v.getState())
                            && "Connected".equals(v.getStatus()) && v.getAvailableCapacity() >= msg.getSize()
                            && (msg.getRequiredPrimaryStorageUuid() == null || msg.getRequiredPrimaryStorageUuid().equals(v.getUuid())))
                    .stream().max(Comparator.comparingLong(PrimaryStorageVO::getAvailableCapacity)).orElse(null);
            if (vo == null) {
                // The error names the required uuid only when one was given.
                bus.replyError(msg, Platform.operr("no Enabled and Connected primary storage%s has %d bytes available",
                        msg.getRequiredPrimaryStorageUuid() == null ? "" : "[uuid:" + msg.getRequiredPrimaryStorageUuid() + "]", msg.getSize()));
                return;
            }
            vo.setAvailableCapacity(vo.getAvailableCapacity() - msg.getSize());
            reply.setPrimaryStorageInventory(PrimaryStorageInventory.valueOf(dbf.updateAndRefresh(vo)));
            bus.reply(msg, reply);
        }
    }

    /** Gives space back or takes it, keeping the available capacity within 0 and the total. */
    private void changeAvailable(PrimaryStorageNeedReplyMessage msg, long delta) {
        synchronized (dbf) {
            PrimaryStorageVO vo = find(msg, msg.getPrimaryStorageUuid());
            if (vo == null) {
                return;
            }
            // Clamped to the range from 0 to the total. Example: total 100, available 90, delta
            // +20 gives 100; available 30, delta -50 gives 0 instead of -20.
            vo.setAvailableCapacity(Math.max(0, Math.min(vo.getTotalCapacity(), vo.getAvailableCapacity() + delta)));
            dbf.update(vo);
            // Sends an empty reply on success; an unknown uuid has already been answered by find.
            bus.reply(msg, new MessageReply());
        }
    }
}
