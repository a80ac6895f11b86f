/*
 * Tests the volume manager's creation, size and task paths against Fake, a primary storage
 * registered under type "fake" before the node starts. Fake answers size syncs with an actual size
 * of 7 and a size of 100, builds install paths from the image and volume uuid, and uses the image
 * names "img", "gone" and "nosize" to steer failures. call sends a message and returns its reply
 * unchecked, while created asserts success and loads the new row.
 */
package org.fenlario.storage.volume;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import com.google.gson.Gson;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.*;
import org.fenlario.header.core.*;
import org.fenlario.header.message.*;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.storage.snapshot.VolumeSnapshotVO;
import org.fenlario.header.volume.*;
import org.fenlario.storage.primary.*;
import org.junit.jupiter.api.*;

class VolumeManagerImplTest {
    /** Actual sizes are 7; image "gone" removes the volume while it is created, "nosize" fails its size sync. */
    static class Fake extends PrimaryStorageBase {
        Fake(PrimaryStorageVO vo) {
            super(vo);
        }

        protected void connectHook(ConnectParam p, Completion c) {
            // Reports total and available capacity both as 1000.
            updateCapacity(1000, 1000);
            c.success();
        }

        protected void pingHook(Completion c) { c.success(); }

        protected void downloadTemplateHook(DownloadVolumeTemplateToPrimaryStorageMsg m, ReturnValueCompletion<VolumeStats> c) {
            if (m.getImageUuid().equals("gone")) {
                // The volume row is removed mid-download, yet the download still succeeds, so the
                // manager must notice the missing row itself.
                dbf.removeByPrimaryKey(m.getVolumeUuid(), VolumeVO.class);
            }
            if (m.getSize() != 100 && m.getImageUuid().equals("img")) {
                c.fail(Platform.operr("asked for %s bytes", m.getSize()));
                return;
            }
            VolumeStats stats = new VolumeStats();
            stats.setInstallPath("fake://" + m.getImageUuid() + m.getVolumeUuid());
            c.success(stats);
        }

        public void handleMessage(Message msg) {
            if (msg instanceof SyncVolumeSizeOnPrimaryStorageMsg m) {
                // The error is set only when the install path contains "nosize", which the
                // download puts there for image "nosize"; other syncs report actual size 7.
                SyncVolumeSizeOnPrimaryStorageReply r = new Gson().fromJson("{'actualSize':7,'size':100}", SyncVolumeSizeOnPrimaryStorageReply.class);
                r.setError(m.getInstallPath().contains("nosize") ? Platform.operr("no size") : null);
                bus.reply(msg, r);
            } else if (msg instanceof BatchSyncVolumeSizeOnPrimaryStorageMsg m) {
                BatchSyncVolumeSizeOnPrimaryStorageReply r = new BatchSyncVolumeSizeOnPrimaryStorageReply();
                // Every volume in the batch gets an actual size of 7.
                r.setActualSizes(m.getVolumeUuidInstallPaths().keySet().stream().collect(Collectors.toMap(u -> u, u -> 7L)));
                bus.reply(msg, r);
            } else if (msg instanceof CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg) {
                bus.reply(msg, new CreateVolumeFromVolumeSnapshotOnPrimaryStorageReply());
            } else {
                // Anything not answered above goes to the base primary storage handling.
                super.handleMessage(msg);
            }
        }
    }

    ManagementNode node;
    DatabaseFacade dbf;
    String ps;

    @BeforeEach
    void start() throws Exception {
        node = new ManagementNode();
        // The factory is registered before node.start(), so the node can build Fake when storage
        // of type fake is added.
        Platform.register(new PrimaryStorageFactory() {
            public String getPrimaryStorageType() { return "fake"; }
            public PrimaryStorageBase getPrimaryStorage(PrimaryStorageVO vo) { return new Fake(vo); }
        });
        node.start();
        dbf = Platform.getComponent(DatabaseFacade.class);
        ps = this.<APIAddPrimaryStorageReply>call("storage.primary.APIAddPrimaryStorageMsg",
                "{name:a,url:'fake://a',type:fake,zoneUuid:z}").getInventory().getUuid();
    }

    <T extends MessageReply> T call(String msg, String json) throws Exception {
        return node.bus.call(ManagementNode.parse("org.fenlario.header." + msg + " " + json)).castReply();
    }

    VolumeVO created(MessageReply r) {
        assertTrue(r.isSuccess(), String.valueOf(r.getError()));
        return dbf.findByUuid(((CreateVolumeReply) r).getInventory().getUuid(), VolumeVO.class);
    }

    VolumeVO fromTemplate(String image) throws Exception {
        // resourceUuid is "t" plus the image name, so fromTemplate("img") creates the volume with
        // uuid timg.
        return created(call("volume.APICreateDataVolumeFromVolumeTemplateMsg", "{name:t,size:100,resourceUuid:t" + image + ",imageUuid:" + image + "}"));
    }

    @Test
    void createDataVolume() throws Exception {
        // A plain data volume is only recorded, not instantiated.
        assertEquals(VolumeStatus.NotInstantiated, created(call("volume.APICreateDataVolumeMsg", "{name:d,size:10}")).getStatus());
    }

    @Test
    void createFromTemplateAndReportUsage() throws Exception {
        VolumeVO vo = fromTemplate("img");
        assertEquals("timg", vo.getUuid());
        assertEquals(VolumeStatus.Ready, vo.getStatus());
        assertEquals("fake://img" + vo.getUuid(), vo.getInstallPath());
        // The actual size 7 comes from Fake's size sync after the download.
        assertEquals(7, vo.getActualSize());
        VolumeReportPrimaryStorageCapacityUsageReply r = call("volume.VolumeReportPrimaryStorageCapacityUsageMsg",
                "{primaryStorageUuid:" + ps + "}");
        // Used capacity is counted from the volume size of 100, not its actual size of 7.
        assertEquals(100, r.getUsedCapacity());
    }

    @Test
    void volumeRemovedWhileCreatedFailsCreation() throws Exception {
        // Removing the row during creation must fail the creation and leave no volume row.
        assertFalse(call("volume.CreateDataVolumeFromVolumeTemplateMsg", "{imageUuid:gone}").isSuccess());
        assertTrue(dbf.list(VolumeVO.class, o -> true).isEmpty());
    }

    @Test
    void failedSizeSyncStillFinishesCreation() throws Exception {
        // A failed size sync after the download does not stop the volume from becoming Ready.
        assertEquals(VolumeStatus.Ready, fromTemplate("nosize").getStatus());
    }

    @Test
    void createFromSnapshot() throws Exception {
        VolumeSnapshotVO s = new VolumeSnapshotVO();
        s.setUuid("s");
        s.setPrimaryStorageUuid(ps);
        dbf.persist(s);
        for (String m : List.of("APICreateDataVolumeFromVolumeSnapshotMsg", "CreateDataVolumeFromVolumeSnapshotMsg")) {
            // The unknown primary storage x is listed first, yet the volume must land on ps, the
            // storage holding the snapshot.
            VolumeVO vo = created(call("volume." + m, "{resourceUuid:" + m + ",volumeSnapshotUuid:s,primaryStorageUuids:[x," + ps + "]}"));
            assertEquals(ps, vo.getPrimaryStorageUuid());
            // Only the API form uses resourceUuid as the volume uuid.
            assertEquals(m.startsWith("API"), vo.getUuid().equals(m));
        }
    }

    @Test
    void batchSyncSizes() throws Exception {
        VolumeVO vo = fromTemplate("img");
        // A host is set and the actual size lowered to 1, so the batch sync has one active volume
        // whose size it must restore to 7.
        vo.setHostUuid("h");
        vo.setActualSize(1);
        dbf.update(vo);
        for (String m : List.of("BatchSyncManagedActiveVolumeSizeMsg", "APIBatchSyncVolumeSizeMsg")) {
            // On the second pass the size is already 7, so there only the success count of 1 shows
            // that the API form synced.
            assertEquals(1, this.<BatchSyncManagedActiveVolumeSizeReply>call("volume." + m, "{}").getSuccessCount());
            assertEquals(7, dbf.reload(vo).getActualSize());
        }
    }

    @Test
    void formatAndTasks() throws Exception {
        VolumeVO vo = new VolumeVO();
        vo.setUuid("v");
        vo.setFormat("raw");
        dbf.persist(vo);
        // The reply is checked as JSON text for the stored format raw.
        assertTrue(new Gson().toJson(call("volume.APIGetVolumeFormatMsg", "{volumeUuid:v}")).contains("raw"));
        Platform.getComponent(ThreadFacade.class).chainSubmit(new ChainTask(null) {
            public String getSyncSignature() { return VolumeBase.syncSignature("v"); }
            // run never calls chain.next, so this task stays running on the volume's signature and
            // GetVolumeTaskMsg lists it by name under v.
            public void run(SyncTaskChain chain) { }
            public String getName() { return "busy"; }
        });
        assertEquals(List.of("busy"), this.<GetVolumeTaskReply>call("volume.GetVolumeTaskMsg", "{volumeUuids:[v]}").getResults().get("v"));
    }
}
