/*
 * Tests ImageCacheCleaner, which drops image cache records that no volume uses and then asks
 * storages to resync capacity. One test runs the whole path through the real bus and external
 * storage. The others install a fake storage.primary service that records each message as its
 * simple class name plus storage uuid in sent, and fails anything for storage bad, so tests can
 * assert exactly which messages went out. Volume and cache rows are written straight through dbf,
 * and the latch done lets a test wait for the asynchronous completion.
 */
package org.fenlario.storage.primary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.workflow.FlowChain;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.VolumeVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ImageCacheCleanerTest {
    ManagementNode node;
    DatabaseFacade dbf;
    /**
     * Written from the bus service and read by the test thread, hence a copy-on-write list.
     */
    final List<String> sent = new CopyOnWriteArrayList<>();
    /**
     * Counted down once, by the cleanup completion or the flow's done handler; a second cleanUp in
     * one test would not wait.
     */
    final CountDownLatch done = new CountDownLatch(1);

    @BeforeEach
    void start() throws Exception {
        node = new ManagementNode().start();
        dbf = Platform.getComponent(DatabaseFacade.class);
    }

    <T extends MessageReply> T call(String type, String json) throws Exception {
        // Here json is the whole message body, so callers include primaryStorageUuid themselves;
        // castReply returns the reply as the type the caller names.
        return node.bus.call(ManagementNode.parse("org.fenlario.header.storage.primary." + type + " " + json.replace('\'', '"'))).castReply();
    }

    /** Records each message to a storage; those for storage "bad" fail. */
    void fakeStorages() {
        // The assertions on sent rely on primary-storage messages being delivered to this service
        // under the id storage.primary.
        node.bus.registerService(new Service() {
            public String getId() {
                return "storage.primary";
            }

            public void handleMessage(Message msg) {
                // Every message routed here is cast to PrimaryStorageMessage; any other type
                // throws ClassCastException and gets no reply.
                String ps = ((PrimaryStorageMessage) msg).getPrimaryStorageUuid();
                sent.add(msg.getClass().getSimpleName() + " " + ps);
                MessageReply reply = new MessageReply();
                if (ps.equals("bad")) {
                    reply.setError(Platform.operr("storage down"));
                }
                // A reply goes back even for bad, so the sender's completion always fires.
                node.bus.reply(msg, reply);
            }
        });
    }

    /**
     * A volume whose root image is image marks that image's cache on ps as in use.
     */
    void volume(String ps, String image) {
        VolumeVO vol = new VolumeVO();
        vol.setUuid(Platform.getUuid());
        vol.setPrimaryStorageUuid(ps);
        vol.setRootImageUuid(image);
        dbf.persist(vol);
    }

    List<String> caches() {
        // Image uuids of every remaining cache row on all storages, in the order dbf.list yields
        // them.
        return dbf.list(ImageCacheVO.class, o -> true).stream().map(ImageCacheVO::getImageUuid).toList();
    }

    List<String> cleanUp(String ps) throws InterruptedException {
        // The cache list is read only after done fires, so it reflects every deletion the cleaner
        // made.
        Platform.getComponent(ImageCacheCleaner.class).cleanUpImageCache(ps, new NoErrorCompletion(null) {
            public void done() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return caches();
    }

    @Test
    void cleansUpThroughTheBus() throws Exception {
        String ps = this.<APIAddPrimaryStorageReply>call("APIAddPrimaryStorageMsg", "{'url':'ext://p','type':'external'}").getInventory().getUuid();
        String on = "{'primaryStorageUuid':'" + ps + "',";
        String v = this.<InstantiateVolumeOnPrimaryStorageReply>call("InstantiateVolumeOnPrimaryStorageMsg", on + "'volume':{'size':9}}")
                .getVolume().getInstallPath();
        String stale = "";
        for (String image : List.of("i0", "i1")) {
            stale = this.<CreateImageCacheFromVolumeSnapshotOnPrimaryStorageReply>call("CreateImageCacheFromVolumeSnapshotOnPrimaryStorageMsg",
                    on + "'snapshotInstallPath':'" + v + "','imageUuid':'" + image + "'}").getInstallPath();
        }
        volume(ps, "i0");
        assertTrue(call("APICleanUpImageCacheOnPrimaryStorageMsg", "{'uuid':'" + ps + "'}").isSuccess());
        assertEquals(List.of("i0"), caches());
        assertFalse(call("GetVolumeBackingChainFromPrimaryStorageMsg", on + "'installPath':'" + stale + "'}").isSuccess());
    }

    void cache(String ps, String image) {
        ImageCacheVO c = new ImageCacheVO();
        c.setPrimaryStorageUuid(ps);
        c.setImageUuid(image);
        // The install path is "/" plus the image uuid, e.g. /stale.
        c.setInstallPath("/" + image);
        dbf.persist(c);
    }

    @Test
    void usedCacheStaysStaleOneGoes() throws Exception {
        fakeStorages();
        PrimaryStorageVO ps = new PrimaryStorageVO();
        ps.setUuid("ps");
        dbf.persist(ps);
        volume("ps", "used");
        cache("ps", "used");
        cache("ps", "stale");
        assertEquals(List.of("used"), cleanUp("ps"));
        // The stale cache yields one delete and then one capacity sync for ps; the used cache
        // sends nothing.
        assertEquals(List.of("DeleteImageCacheOnPrimaryStorageMsg ps", "SyncPrimaryStorageCapacityMsg ps"), sent);
    }

    @Test
    void noStorageSkipsResync() throws Exception {
        fakeStorages();
        cache("gone", "stale");
        // No PrimaryStorageVO row exists for gone: the cache row is still removed, but no delete
        // or resync is sent.
        assertEquals(List.of(), cleanUp("gone"));
        assertTrue(sent.isEmpty());
    }

    @Test
    void failedResyncLetsOthersFinish() throws Exception {
        fakeStorages();
        // Runs ImageCacheCleaner$9 as the only flow, over storages bad and ok; bad's reply is an
        // error, yet both messages go out and the chain still reaches its done handler.
        new FlowChain().then(new ImageCacheCleaner$9(Platform.getComponent(ImageCacheCleaner.class), List.of("bad", "ok")))
                .done(new FlowDoneHandler(null) {
                    public void handle(Map data) {
                        done.countDown();
                    }
                }).start();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(2, sent.size());
    }
}
