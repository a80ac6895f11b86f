package org.fenlario.storage.primary;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.concurrent.*;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.trash.InstallPathRecycleVO;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.storage.primary.*;
import org.fenlario.utils.Beans;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrimaryStorageBaseTest {
    private static final String P = "org.fenlario.header.storage.primary.";
    private ManagementNode node;
    private DatabaseFacade dbf;
    private String uuid;

    @BeforeEach
    void setUp() throws Exception {
        node = new ManagementNode().start();
        dbf = Platform.getComponent(DatabaseFacade.class);
        uuid = "";
        APIAddPrimaryStorageReply r = call(P + "APIAddPrimaryStorageMsg", "{'name':'a','url':'zbs://a','type':'external','zoneUuid':'z'}");
        uuid = r.getInventory().getUuid();
    }

    private <T extends MessageReply> T call(String msg, String json) throws Exception {
        return node.bus.call(ManagementNode.parse(msg + " " + json.replace("PS", uuid))).castReply();
    }

    private PrimaryStorageInventory inv(String msg, String json) throws Exception {
        PrimaryStorageReply r = call(msg, json);
        assertTrue(r.isSuccess(), msg + ": " + r.getError());
        return r.getInventory();
    }

    private PrimaryStorageVO row() {
        return dbf.findByUuid(uuid, PrimaryStorageVO.class);
    }

    @Test
    void connectsAndChangesStatus() throws Exception {
        assertEquals(1L << 40, row().getTotalPhysicalCapacity());
        assertEquals("Connected", inv(P + "PingPrimaryStorageMsg", "{'primaryStorageUuid':'PS'}").getStatus());
        assertEquals("Disconnected", inv("org.fenlario.storage.primary.ChangePrimaryStorageStatusMsg", "{'primaryStorageUuid':'PS','status':'Disconnected'}").getStatus());
        assertEquals("Connected", inv(P + "APITakeoverPrimaryStorageMsg", "{'uuid':'PS'}").getStatus());
    }

    @Test
    void keepsTheStatusOfEveryHost() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(20);
        for (int i = 0; i < 20; i++) {
            String h = "{'primaryStorageUuid':'PS','hostUuid':'h" + i + "','status':'Connected'}";
            pool.submit(() -> inv(P + "UpdatePrimaryStorageHostStatusMsg", h));
        }
        pool.shutdown();
        assertTrue(pool.awaitTermination(30, TimeUnit.SECONDS));
        assertEquals(20, row().getHostStatus().size());
    }

    @Test
    void failedConnectMarksDisconnected() throws Exception {
        dbf.update(Beans.copy(Map.of("uuid", uuid, "url", "nowhere", "type", "external"), PrimaryStorageVO.class));
        assertFalse(call(P + "ReconnectPrimaryStorageMsg", "{'primaryStorageUuid':'PS'}").isSuccess());
        assertEquals("Disconnected", row().getStatus());
    }

    @Test
    void attachesDetachesAndDeletes() throws Exception {
        String c = "{'primaryStorageUuid':'PS','clusterUuid':'c'}";
        assertEquals(List.of("c"), inv(P + "APIAttachPrimaryStorageToClusterMsg", c).getAttachedClusterUuids());
        assertEquals(List.of(), inv(P + "DetachPrimaryStorageFromClusterMsg", c).getAttachedClusterUuids());
        inv(P + "APIAttachPrimaryStorageToClusterMsg", c);
        assertFalse(call(P + "PrimaryStorageDeletionMsg", "{'primaryStorageUuid':'PS'}").isSuccess());
        assertTrue(call(P + "APIDeletePrimaryStorageMsg", "{'uuid':'PS'}").isSuccess());
        assertNull(row());
    }

    @Test
    void updatesCapacity() throws Exception {
        PrimaryStorageVO vo = row();
        vo.setAvailableCapacity(0);
        dbf.update(vo);
        assertEquals(1L << 40, inv(P + "RecalculatePrimaryStorageCapacityMsg", "{'primaryStorageUuid':'PS'}").getAvailableCapacity());
        assertEquals(5, inv(P + "PrimaryStorageReportPhysicalCapacityMsg", "{'primaryStorageUuid':'PS','totalCapacity':9,'availableCapacity':5}").getAvailablePhysicalCapacity());
    }

    @Test
    void trashCleanupGathersErrors() throws Exception {
        for (String path : List.of("/gone1", "/gone2")) {
            InstallPathRecycleVO t = new InstallPathRecycleVO();
            t.setStorageUuid(uuid);
            t.setInstallPath(path);
            dbf.persist(t);
        }
        CheckInstallPathInTrashReply c = call(P + "CheckInstallPathInTrashMsg", "{'primaryStorageUuid':'PS','installPath':'/gone1'}");
        assertNotNull(c.getTrashId());
        CleanUpTrashOnPrimaryStroageReply r = call(P + "CleanUpTrashOnPrimaryStroageMsg", "{'primaryStorageUuid':'PS'}");
        assertTrue(r.getError().getDetails().contains("2 of 2"), r.getError().getDetails());
        assertEquals(2, dbf.list(InstallPathRecycleVO.class, o -> true).size());
    }

    @Test
    void refusesTemplateFromBackupStorageOfAnotherZone() throws Exception {
        dbf.persist(Beans.copy(Map.of("uuid", "bs", "attachedZoneUuids", List.of("other")), BackupStorageVO.class));
        MessageReply r = call(P + "DownloadVolumeTemplateToPrimaryStorageMsg", "{'primaryStorageUuid':'PS','backupStorageUuid':'bs','imageUuid':'i'}");
        assertTrue(r.getError().getDetails().contains("not attached to zone"));
    }

    @Test
    void typeHooksAnswer() throws Exception {
        for (String m : List.of(P + "ScanVmInstanceMetadataFromPrimaryStorageMsg", P + "APIScanVmInstanceMetadataFromPrimaryStorageMsg",
                P + "CleanupVmInstanceMetadataOnPrimaryStorageMsg", P + "CleanupAllVmMetadataOnPrimaryStorageMsg", P + "CancelJobOnPrimaryStorageMsg",
                P + "RebaseVolumeBackingFileOnPrimaryStorageMsg", P + "ConvertVolumeEncryptionOnPrimaryStorageMsg", "org.fenlario.header.host.DetachIsoOnPrimaryStorageMsg")) {
            MessageReply r = call(m, "{'primaryStorageUuid':'PS','uuid':'PS','volumeUuid':'v'}");
            assertNotNull(r.getError(), m);
        }
    }
}
