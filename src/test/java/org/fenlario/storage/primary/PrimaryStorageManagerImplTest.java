package org.fenlario.storage.primary;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.VolumeVO;
import org.fenlario.utils.Beans;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrimaryStorageManagerImplTest {
    private static final String P = "org.fenlario.header.storage.primary.";
    private ManagementNode node;
    private DatabaseFacade dbf;
    private PrimaryStorageVO ps;

    @BeforeEach
    void setUp() throws Exception {
        node = new ManagementNode().start();
        dbf = Platform.getComponent(DatabaseFacade.class);
        ps = dbf.persist(Beans.copy(Map.of("uuid", Platform.getUuid(), "url", "zbs://pool", "type", "external", "state", "Enabled",
                "status", "Connected", "totalCapacity", 100, "availableCapacity", 100), PrimaryStorageVO.class));
    }

    private <T extends MessageReply> T call(String msg, String json) throws Exception {
        // No quote conversion happens here, so JSON bodies use escaped double quotes.
        return node.bus.call(ManagementNode.parse(P + msg + " " + json.replace("PS", ps.getUuid()))).castReply();
    }

    private long available() {
        return dbf.reload(ps).getAvailableCapacity();
    }

    @Test
    void addsExternalStorage() throws Exception {
        APIAddPrimaryStorageReply r = call("APIAddPrimaryStorageMsg", "{\"name\":\"a\",\"url\":\"zbs://b\",\"type\":\"external\"}");
        assertTrue(r.isSuccess(), String.valueOf(r.getError()));
        assertNotNull(dbf.findByUuid(r.getInventory().getUuid(), PrimaryStorageVO.class));
    }

    @Test
    void listsTypesAndStrategies() throws Exception {
        APIGetPrimaryStorageTypesReply t = call("APIGetPrimaryStorageTypesMsg", "{}");
        assertTrue(t.getTypes().contains("external"));
        APIGetPrimaryStorageAllocatorStrategiesReply s = call("APIGetPrimaryStorageAllocatorStrategiesMsg", "{}");
        // Exactly one allocator strategy must be listed.
        assertEquals(1, s.getStrategies().size());
    }

    @Test
    void discoversStorageAtUrl() throws Exception {
        APIDiscoverStrangePrimaryStorageReply r = call("APIDiscoverStrangePrimaryStorageMsg", "{\"url\":\"zbs://pool\"}");
        assertEquals(ps.getUuid(), r.getInventories().get(0).getUuid());
    }

    @Test
    void reportsCapacityAndUsage() throws Exception {
        APIGetPrimaryStorageCapacityReply c = call("APIGetPrimaryStorageCapacityMsg", "{\"primaryStorageUuids\":[\"PS\"]}");
        assertEquals(100, c.getAvailableCapacity());
        VolumeVO vol = new VolumeVO();
        vol.setUuid("v1");
        vol.setPrimaryStorageUuid(ps.getUuid());
        vol.setActualSize(7);
        dbf.persist(vol);
        // From 100 available, a decrease of 30 and an increase of 10 leave 80, so used is 100 − 80
        // = 20; volume v1's usage is its actual size 7.
        call("DecreasePrimaryStorageCapacityMsg", "{\"primaryStorageUuid\":\"PS\",\"diskSize\":30}");
        call("IncreasePrimaryStorageCapacityMsg", "{\"primaryStorageUuid\":\"PS\",\"diskSize\":10}");
        APIGetPrimaryStorageUsageReportReply u = call("APIGetPrimaryStorageUsageReportMsg", "{\"primaryStorageUuid\":\"PS\"}");
        assertEquals(20, u.getUsedCapacity());
        assertEquals(7L, u.getVolumeUsages().get("v1"));
    }

    @Test
    void allocationThatDoesNotFitIsRefusedAndReleaseGivesSpaceBack() throws Exception {
        // Allocating 60 leaves 40, so a request for 50 on the same storage is refused and leaves
        // 40; releasing 60 restores 100.
        AllocatePrimaryStorageReply r = call("AllocatePrimaryStorageMsg", "{\"size\":60}");
        assertEquals(40, r.getPrimaryStorageInventory().getAvailableCapacity());
        assertFalse(call("AllocatePrimaryStorageSpaceMsg", "{\"size\":50,\"requiredPrimaryStorageUuid\":\"PS\"}").isSuccess());
        assertEquals(40, available());
        call("ReleasePrimaryStorageSpaceMsg", "{\"primaryStorageUuid\":\"PS\",\"diskSize\":60}");
        assertEquals(100, available());
    }

    @Test
    void licenceServerRefuses() throws Exception {
        MessageReply r = call("APIGetPrimaryStorageLicenseInfoMsg", "{\"primaryStorageUuid\":\"PS\"}");
        // Getting licence info must fail, with licence in the error details.
        assertTrue(r.getError().getDetails().contains("licence"));
    }

    @Test
    void allocationQueueKeepsToItsConcurrency() throws Exception {
        String signature = "allocate-primary-store-space";
        ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);
        Semaphore release = new Semaphore(0);
        // Fills the allocate-primary-store-space queue with ten tasks that may run 100 at a time,
        // each holding until it gets a permit or 5 seconds pass.
        for (int i = 0; i < 10; i++) {
            thdf.chainSubmit(new ChainTask(null) {
                public String getSyncSignature() {
                    return signature;
                }

                public void run(SyncTaskChain chain) {
                    try {
                        release.tryAcquire(5, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    }
                    // next is called even after a timeout, so no held task blocks the queue for
                    // longer than 5 seconds.
                    chain.next();
                }

                public String getName() {
                    return "held";
                }

                protected int getSyncLevel() {
                    return 100;
                }
            });
        }
        NeedReplyMessage msg = ManagementNode.parse(P + "AllocatePrimaryStorageSpaceMsg {\"size\":1}");
        // Sent on another thread because bus.call blocks until the reply, while the test must keep
        // polling the queue.
        CompletableFuture<MessageReply> reply = CompletableFuture.supplyAsync(() -> node.bus.call(msg));
        List<String> names = List.of();
        // Polls up to 500 × 10 ms = 5 s until 11 task names are listed; the last one, the
        // allocation's own task, must carry the signature as its name.
        for (int i = 0; i < 500 && (names = thdf.getTaskNames(signature)).size() < 11; i++) {
            Thread.sleep(10);
        }
        assertEquals(signature, names.get(names.size() - 1));
        // A single permit must be enough for the allocation to succeed within 5 seconds; the other
        // nine permits then free the remaining held tasks.
        release.release();
        assertTrue(reply.get(5, TimeUnit.SECONDS).isSuccess());
        release.release(9);
    }
}
