package org.fenlario.storage.primary;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.concurrent.*;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.trash.InstallPathRecycleVO;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.addon.primary.ExternalStorageController;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.VolumeVO;
import org.fenlario.stubs.ExternalStorageClusterStandIn;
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
        // A fresh test instance starts with uuid null, and String.replace throws on a null
        // replacement, so it is blanked before the first call; the add body holds no PS anyway.
        uuid = "";
        APIAddPrimaryStorageReply r = call(P + "APIAddPrimaryStorageMsg", "{'name':'a','url':'zbs://a','type':'external','zoneUuid':'z'}");
        uuid = r.getInventory().getUuid();
    }

    private <T extends MessageReply> T call(String msg, String json) throws Exception {
        // msg is a fully qualified class name, and PS is replaced wherever it appears in the body.
        return node.bus.call(ManagementNode.parse(msg + " " + json.replace("PS", uuid))).castReply();
    }

    private PrimaryStorageInventory inv(String msg, String json) throws Exception {
        PrimaryStorageReply r = call(msg, json);
        // Fails with the message name and its error when the reply is not a success, so callers
        // only ever see inventories from successful calls.
        assertTrue(r.isSuccess(), msg + ": " + r.getError());
        return r.getInventory();
    }

    private PrimaryStorageVO row() {
        return dbf.findByUuid(uuid, PrimaryStorageVO.class);
    }

    @Test
    void connectsAndChangesStatus() throws Exception {
        // Adding reads a total physical capacity of 1L << 40, i.e. 1,099,511,627,776 bytes.
        assertEquals(1L << 40, row().getTotalPhysicalCapacity());
        assertEquals("Connected", inv(P + "PingPrimaryStorageMsg", "{'primaryStorageUuid':'PS'}").getStatus());
        // This status change is sent as the storage.primary ChangePrimaryStorageStatusMsg, not a
        // header-package message, and a takeover afterwards brings the storage back to Connected.
        assertEquals("Disconnected", inv("org.fenlario.storage.primary.ChangePrimaryStorageStatusMsg", "{'primaryStorageUuid':'PS','status':'Disconnected'}").getStatus());
        assertEquals("Connected", inv(P + "APITakeoverPrimaryStorageMsg", "{'uuid':'PS'}").getStatus());
    }

    @Test
    void keepsTheStatusOfEveryHost() throws Exception {
        // Twenty concurrent updates for hosts h0 to h19 must all land in the row's host map; a
        // lost update between racing writes would leave fewer than 20.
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
        // Rewrites the row's url to nowhere so the reconnect fails, and the failure must leave the
        // status Disconnected.
        dbf.update(Beans.copy(Map.of("uuid", uuid, "url", "nowhere", "type", "external"), PrimaryStorageVO.class));
        assertFalse(call(P + "ReconnectPrimaryStorageMsg", "{'primaryStorageUuid':'PS'}").isSuccess());
        assertEquals("Disconnected", row().getStatus());
    }

    @Test
    void attachesDetachesAndDeletes() throws Exception {
        String c = "{'primaryStorageUuid':'PS','clusterUuid':'c'}";
        assertEquals(List.of("c"), inv(P + "APIAttachPrimaryStorageToClusterMsg", c).getAttachedClusterUuids());
        assertEquals(List.of(), inv(P + "DetachPrimaryStorageFromClusterMsg", c).getAttachedClusterUuids());
        // The storage is attached again so deletion is tried with a cluster attached: the internal
        // deletion message is refused while the API delete succeeds and removes the row.
        inv(P + "APIAttachPrimaryStorageToClusterMsg", c);
        assertFalse(call(P + "PrimaryStorageDeletionMsg", "{'primaryStorageUuid':'PS'}").isSuccess());
        assertTrue(call(P + "APIDeletePrimaryStorageMsg", "{'uuid':'PS'}").isSuccess());
        assertNull(row());
    }

    @Test
    void updatesCapacity() throws Exception {
        PrimaryStorageVO vo = row();
        // Available capacity is zeroed in the row, and recalculating must restore the full 1L <<
        // 40; a report of total 9 and available 5 then shows up in the inventory.
        vo.setAvailableCapacity(0);
        dbf.update(vo);
        assertEquals(1L << 40, inv(P + "RecalculatePrimaryStorageCapacityMsg", "{'primaryStorageUuid':'PS'}").getAvailableCapacity());
        assertEquals(5, inv(P + "PrimaryStorageReportPhysicalCapacityMsg", "{'primaryStorageUuid':'PS','totalCapacity':9,'availableCapacity':5}").getAvailablePhysicalCapacity());
    }

    @Test
    void trashCleanupGathersErrors() throws Exception {
        // Both trash paths have no volume behind them, so each deletion fails; the details must
        // say 2 of 2 and both rows stay.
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
        // Backup storage bs is attached only to zone other while this storage is in z, so the
        // download is refused.
        dbf.persist(Beans.copy(Map.of("uuid", "bs", "attachedZoneUuids", List.of("other")), BackupStorageVO.class));
        MessageReply r = call(P + "DownloadVolumeTemplateToPrimaryStorageMsg", "{'primaryStorageUuid':'PS','backupStorageUuid':'bs','imageUuid':'i'}");
        assertTrue(r.getError().getDetails().contains("not attached to zone"));
    }

    private String volume(String uuid, String image) throws Exception {
        InstantiateVolumeOnPrimaryStorageReply r = call(P + "InstantiateVolumeOnPrimaryStorageMsg",
                "{'primaryStorageUuid':'PS','volume':{'uuid':'" + uuid + "','size':100},'image':" + image + "}");
        return r.getVolume().getInstallPath();
    }

    /** An image on the backup storage, made from a new volume. */
    private String image(String uuid) throws Exception {
        // Volume t, made just for the template, is left in place; the result is the image JSON
        // that volume requests embed.
        CreateTemplateFromVolumeOnPrimaryStorageReply r = call(P + "CreateTemplateFromVolumeOnPrimaryStorageMsg",
                "{'primaryStorageUuid':'PS','imageUuid':'" + uuid + "','installPath':'" + volume("t", "null") + "'}");
        return "{'uuid':'" + uuid + "','backupStorageInstallPath':'" + r.getBackupStorageInstallPath() + "'}";
    }

    @Test
    void cancelsAJobOfAVolumeOnNoHost() throws Exception {
        VolumeVO v = new VolumeVO();
        v.setUuid("v");
        v.setPrimaryStorageUuid(uuid);
        dbf.persist(v);
        // Volume v has no host, yet cancelling its flatten job must still succeed.
        assertTrue(call("org.fenlario.header.volume.CancelFlattenVolumeMsg", "{'volumeUuid':'v','cancellationApiId':'a'}").isSuccess());
    }

    @Test
    void detachingAnIsoReleasesItsCache() throws Exception {
        // The download creates one image cache; the first detach removes it, so the second finds
        // none and fails with no cache of the ISO.
        call(P + "DownloadIsoToPrimaryStorageMsg", "{'primaryStorageUuid':'PS','image':" + image("iso") + "}");
        String detach = "org.fenlario.header.host.DetachIsoOnPrimaryStorageMsg";
        assertTrue(call(detach, "{'primaryStorageUuid':'PS','isoUuid':'iso'}").isSuccess());
        assertEquals(List.of(), dbf.list(ImageCacheVO.class, c -> true));
        assertTrue(call(detach, "{'primaryStorageUuid':'PS','isoUuid':'iso'}").getError().getDetails().contains("no cache of the ISO"));
    }

    @Test
    void rebasesABackingFile() throws Exception {
        String a = volume("a", "null"), b = volume("b", "null"), c = volume("c", "null");
        String rebase = P + "RebaseVolumeBackingFileOnPrimaryStorageMsg", chain = P + "GetVolumeBackingChainFromPrimaryStorageMsg";
        // Volume c is rebased onto a and then onto b, and each time its chain lists only the new
        // base, so a rebase replaces the backing file rather than adding to it.
        for (String base : List.of(a, b)) {
            assertTrue(call(rebase, "{'primaryStorageUuid':'PS','installPath':'" + c + "','backingInstallPath':'" + base + "'}").isSuccess());
            assertEquals(List.of(base), this.<GetVolumeBackingChainFromPrimaryStorageReply>call(chain, "{'primaryStorageUuid':'PS','installPath':'" + c + "'}").getBackingChain());
        }
        assertTrue(call(P + "DeleteVolumeBitsOnPrimaryStorageMsg", "{'primaryStorageUuid':'PS','installPath':'" + a + "'}").isSuccess());
        // Once a's bits are deleted, rebasing onto a fails with no volume at that path.
        assertTrue(call(rebase, "{'primaryStorageUuid':'PS','installPath':'" + c + "','backingInstallPath':'" + a + "'}").getError().getDetails().contains("no volume at " + a));
    }

    @Test
    void scansAndCleansUpVmMetadata() throws Exception {
        Map<String, Map<String, String>> store = ((ExternalStorageClusterStandIn) Platform.getComponent(ExternalStorageController.class)).vmMetadata;
        store.put("zbs://a", new ConcurrentHashMap<>(Map.of("vm1", "m1", "vm2", "m2")));
        // Storage b's entries are seeded too and must survive untouched, showing scans and
        // cleanups keep to this storage's url.
        store.put("zbs://b", new ConcurrentHashMap<>(Map.of("vm3", "m3")));
        ScanVmInstanceMetadataFromPrimaryStorageReply r = call(P + "ScanVmInstanceMetadataFromPrimaryStorageMsg", "{'primaryStorageUuid':'PS'}");
        assertEquals(Set.of("m1", "m2"), Set.copyOf(r.getVmInstanceMetadata()));
        call(P + "CleanupVmInstanceMetadataOnPrimaryStorageMsg", "{'primaryStorageUuid':'PS','vmInstanceUuid':'vm1'}");
        r = call(P + "APIScanVmInstanceMetadataFromPrimaryStorageMsg", "{'uuid':'PS'}");
        assertEquals(List.of("m2"), r.getVmInstanceMetadata());
        call(P + "CleanupAllVmMetadataOnPrimaryStorageMsg", "{'primaryStorageUuid':'PS'}");
        assertEquals(Map.of(), store.get("zbs://a"));
        assertEquals(Map.of("vm3", "m3"), store.get("zbs://b"));
    }

    @Test
    void anUndeletablePathOfAChainGoesToTheTrash() throws Exception {
        String clone = volume("r", image("i")), cache = "zbs://a/image-i";
        assertTrue(call(P + "DeleteVolumeChainOnPrimaryStorageMsg", "{'primaryStorageUuid':'PS','installPaths':['" + cache + "']}").isSuccess());
        String check = P + "CheckInstallPathInTrashMsg", trash = "{'primaryStorageUuid':'PS','installPath':'" + cache + "'}";
        assertNotNull(this.<CheckInstallPathInTrashReply>call(check, trash).getTrashId());
        // Trash cleanup fails while r still uses the cache, succeeds once r's bits are deleted,
        // and then removes the trash entry.
        assertFalse(call(P + "CleanUpTrashOnPrimaryStroageMsg", "{'primaryStorageUuid':'PS'}").isSuccess());
        call(P + "DeleteVolumeBitsOnPrimaryStorageMsg", "{'primaryStorageUuid':'PS','installPath':'" + clone + "'}");
        assertTrue(call(P + "CleanUpTrashOnPrimaryStroageMsg", "{'primaryStorageUuid':'PS'}").isSuccess());
        assertNull(this.<CheckInstallPathInTrashReply>call(check, trash).getTrashId());
    }

    @Test
    void addingATakenUuidKeepsTheFirstStorage() throws Exception {
        // resourceUuid PS reuses the existing uuid; the refusal must leave the first storage's url
        // and Connected status as they were.
        MessageReply r = call(P + "APIAddPrimaryStorageMsg", "{'resourceUuid':'PS','name':'b','url':'nowhere','type':'external','zoneUuid':'z'}");
        assertTrue(r.getError().getDetails().contains("already exists"));
        assertEquals("zbs://a", row().getUrl());
        assertEquals("Connected", row().getStatus());
    }
}
