package org.fenlario.storage.addon.primary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.BatchSyncVolumeSizeOnPrimaryStorageReply;
import org.fenlario.header.volume.VolumeVO;
import org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageReply;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExternalPrimaryStorageTest {
    ManagementNode node;
    DatabaseFacade dbf;
    /**
     * Uuid of the storage added in start, which send puts first in every message.
     */
    String ps;

    @BeforeEach
    void start() throws Exception {
        node = new ManagementNode().start();
        dbf = Platform.getComponent(DatabaseFacade.class);
        APIAddPrimaryStorageReply r = call("APIAddPrimaryStorageMsg", "'name':'e','url':'ext://pool','type':'external','zoneUuid':'z'");
        ps = r.getInventory().getUuid();
    }

    /** Sends a message of header.storage.primary (or a full class name) written as a start input line. */
    MessageReply send(String type, String fields) throws Exception {
        // A name containing a dot is taken as a full class name, and a bare name gets the
        // header.storage.primary package.
        String name = type.contains(".") ? type : "org.fenlario.header.storage.primary." + type;
        // With ps p and fields 'a':1 this gives {"primaryStorageUuid":"p","a":1}, and empty fields
        // add no comma. Every single quote becomes a double quote, so no value may contain one.
        String json = ("{'primaryStorageUuid':'" + ps + "'" + (fields.isEmpty() ? "" : ",") + fields + "}").replace('\'', '"');
        return node.bus.call(ManagementNode.parse(name + " " + json));
    }

    <T extends MessageReply> T call(String type, String fields) throws Exception {
        // On failure the test stops with the type and the error. The cast to T is unchecked, so
        // callers fix T by an explicit type argument or by the variable type.
        MessageReply r = send(type, fields);
        assertTrue(r.isSuccess(), () -> type + ": " + r.getError());
        return r.castReply();
    }

    /**
     * Instantiates a size 100 volume from image, given as an image JSON object or the text null.
     * It then saves a VolumeVO with the uuid and the returned path for messages that look the
     * volume up by uuid.
     */
    String volume(String uuid, String image) throws Exception {
        InstantiateVolumeOnPrimaryStorageReply r = call("InstantiateVolumeOnPrimaryStorageMsg", String.format(
                "'volume':{'uuid':'%s','size':100},'image':%s", uuid, image));
        VolumeVO vo = new VolumeVO();
        vo.setUuid(uuid);
        vo.setInstallPath(r.getVolume().getInstallPath());
        dbf.persist(vo);
        return vo.getInstallPath();
    }

    /**
     * Makes a template for imageUuid from a new blank volume on backup storage bs and returns the
     * image JSON that image fields take.
     */
    String template(String imageUuid) throws Exception {
        String path = volume(Platform.getUuid(), "null");
        CreateTemplateFromVolumeOnPrimaryStorageReply r = call("CreateTemplateFromVolumeOnPrimaryStorageMsg",
                String.format("'installPath':'%s','imageUuid':'%s','backupStorageUuid':'bs'", path, imageUuid));
        return String.format("{'uuid':'%s','backupStorageInstallPath':'%s'}", imageUuid, r.getBackupStorageInstallPath());
    }

    @Test
    void connectsAndAnswers() throws Exception {
        assertEquals(1L << 40, dbf.findByUuid(ps, PrimaryStorageVO.class).getTotalCapacity());
        assertTrue(this.<AskVolumeSnapshotCapabilityReply>call("AskVolumeSnapshotCapabilityMsg", "").isSupport());
        // The download path is the pool url plus /volume- and the volume uuid.
        assertEquals("ext://pool/volume-v", this.<GetInstallPathForDataVolumeDownloadReply>call(
                "GetInstallPathForDataVolumeDownloadMsg", "'volumeUuid':'v'").getInstallPath());
    }

    @Test
    void imagesAndCaches() throws Exception {
        String image = template("i");
        String root = volume("r", image);
        assertEquals(List.of("ext://pool/image-i"), this.<GetVolumeBackingChainFromPrimaryStorageReply>call(
                "GetVolumeBackingChainFromPrimaryStorageMsg", "'installPath':'" + root + "'").getBackingChain());
        call("FlattenVolumeOnPrimaryStorageMsg", "'installPath':'" + root + "'");
        assertEquals(List.of(), this.<GetVolumeBackingChainFromPrimaryStorageReply>call(
                "GetVolumeBackingChainFromPrimaryStorageMsg", "'installPath':'" + root + "'").getBackingChain());
        ReInitRootVolumeFromTemplateOnPrimaryStorageReply re = call("ReInitRootVolumeFromTemplateOnPrimaryStorageMsg",
                "'volume':{'uuid':'r','primaryStorageUuid':'" + ps + "','rootImageUuid':'i','installPath':'" + root + "'}");
        assertTrue(re.getNewVolumeInstallPath().startsWith(root + "-"));
        call("DeleteVolumeChainOnPrimaryStorageMsg", "'installPaths':['" + re.getNewVolumeInstallPath() + "']");
        // a cache already present is not downloaded again: the backup storage path is not even read
        assertEquals("ext://pool/image-i", this.<DownloadIsoToPrimaryStorageReply>call("DownloadIsoToPrimaryStorageMsg",
                "'image':{'uuid':'i','backupStorageInstallPath':'nowhere'}").getInstallPath());
        // Deleting the ISO removes the cache row for i. The clean-up later clears the cache made
        // again by the second download, along with any shadow rows.
        call("DeleteIsoFromPrimaryStorageMsg", "'imageUuid':'i'");
        assertEquals(0, dbf.list(ImageCacheVO.class, o -> true).size());
        DownloadDataVolumeToPrimaryStorageReply d = call("DownloadDataVolumeToPrimaryStorageMsg", "'installPath':'ext://pool/volume-d','image':" + image);
        // The data volume keeps size 100 from the volume the template came from.
        assertEquals(100, d.getSize());
        call("DownloadIsoToPrimaryStorageMsg", "'image':" + image);
        call("APICleanUpImageCacheOnPrimaryStorageMsg", "'uuid':'" + ps + "'");
        assertEquals(0, dbf.list(ImageCacheVO.class, o -> true).size() + dbf.list(ImageCacheShadowVO.class, o -> true).size());
    }

    @Test
    void snapshots() throws Exception {
        String path = volume("v", "null");
        String snapshot = this.<AskInstallPathForNewSnapshotReply>call("AskInstallPathForNewSnapshotMsg",
                "'volumeUuid':'v','snapshotUuid':'s'").getSnapshotInstallPath();
        assertEquals(path + "@s", snapshot);
        call("TakeSnapshotMsg", "'volumeUuid':'v','snapshotInstallPath':'" + snapshot + "'");
        assertEquals(path, this.<RevertVolumeFromSnapshotOnPrimaryStorageReply>call("RevertVolumeFromSnapshotOnPrimaryStorageMsg",
                "'snapshotInstallPath':'" + snapshot + "'").getNewVolumeInstallPath());
        call("CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg", "'snapshotInstallPath':'" + snapshot + "','volumeUuid':'w'");
        assertFalse(send("DeleteSnapshotOnPrimaryStorageMsg", "'snapshotInstallPath':'" + snapshot + "'").isSuccess());
        call("MergeVolumeSnapshotOnPrimaryStorageMsg", "'installPath':'ext://pool/volume-w','snapshotInstallPath':'" + snapshot + "'");
        call("DeleteSnapshotOnPrimaryStorageMsg", "'snapshotInstallPath':'" + snapshot + "'");
    }

    @Test
    void sizesAndDeletes() throws Exception {
        String path = volume("v", "null");
        assertEquals(100, this.<SyncVolumeSizeOnPrimaryStorageReply>call("SyncVolumeSizeOnPrimaryStorageMsg", "'installPath':'" + path + "'").getSize());
        assertFalse(this.<EstimateVolumeTemplateSizeOnPrimaryStorageReply>call("org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageMsg",
                "'installPath':'" + path + "'").isWithInternalSnapshot());
        BatchSyncVolumeSizeOnPrimaryStorageReply b = call("org.fenlario.header.volume.BatchSyncVolumeSizeOnPrimaryStorageMsg",
                "'serviceId':'storage.primary','volumeUuidInstallPaths':{'v':'" + path + "','x':'ext://pool/none'}");
        assertEquals(Map.of("v", 0L), b.getActualSizes());
        call("DeleteVolumeOnPrimaryStorageMsg", "'installPath':'" + path + "'");
        // Once the volume is deleted, its path no longer syncs.
        assertFalse(send("SyncVolumeSizeOnPrimaryStorageMsg", "'installPath':'" + path + "'").isSuccess());
    }

    @Test
    void unknownInstallPathFailsWithTheStorageError() throws Exception {
        // For a path the pool does not hold, the error details name that path.
        MessageReply r = send("SyncVolumeSizeOnPrimaryStorageMsg", "'installPath':'ext://pool/none'");
        assertTrue(r.getError().getDetails().contains("holds no volume at ext://pool/none"), String.valueOf(r.getError()));
    }
}
