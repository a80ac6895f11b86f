package org.fenlario.storage.volume;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.primary.APIAddPrimaryStorageReply;
import org.fenlario.header.storage.primary.ImageCacheVO;
import org.fenlario.header.storage.snapshot.VolumeSnapshotVO;
import org.fenlario.header.volume.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VolumeBaseTest {
    ManagementNode node;
    DatabaseFacade dbf;
    String ps;

    @BeforeEach
    void start() throws Exception {
        node = new ManagementNode().start();
        dbf = Platform.getComponent(DatabaseFacade.class);
        // The JSON uses ' for " so it fits in a Java string; send swaps them back before parsing.
        ps = this.<APIAddPrimaryStorageReply>call("storage.primary.APIAddPrimaryStorageMsg", "{'url':'ext://p','type':'external'}").getInventory().getUuid();
    }

    /** A start input line: the class under org.fenlario.header, then its JSON with ' for ". */
    MessageReply send(String type, String json) throws Exception {
        // Every single quote is replaced, so no value can contain an apostrophe.
        return node.bus.call(ManagementNode.parse("org.fenlario.header." + type + " " + json.replace('\'', '"')));
    }

    <T extends MessageReply> T call(String type, String json) throws Exception {
        MessageReply r = send(type, json);
        // The message is built in a lambda, so the error is formatted only when the assertion
        // fails.
        assertTrue(r.isSuccess(), () -> type + ": " + r.getError());
        return r.castReply();
    }

    /** Calls a volume message on volume v with more fields. */
    <T extends MessageReply> T on(String v, String type, String fields) throws Exception {
        // fields is appended right after the volume uuid, so it must start with a comma or be
        // empty: on(v, "DeleteVolumeMsg", "") sends volume.DeleteVolumeMsg {"volumeUuid":"<v>"}.
        return call("volume." + type, "{'volumeUuid':'" + v + "'" + fields + "}");
    }

    VolumeVO vo(String uuid) {
        return dbf.findByUuid(uuid, VolumeVO.class);
    }

    /**
     * A null vm leaves the volume unattached; the fixed size 100 is what the size checks in the
     * tests expect back.
     */
    String volume(String vm, String type) throws Exception {
        VolumeVO v = new VolumeVO();
        v.setUuid(Platform.getUuid());
        v.setPrimaryStorageUuid(ps);
        v.setVmInstanceUuid(vm);
        v.setType(type);
        v.setSize(100);
        // Stored as NotInstantiated so that the instantiate message below has work to do; the
        // reply must report Ready.
        v.setStatus(VolumeStatus.NotInstantiated);
        dbf.persist(v);
        InstantiateVolumeReply r = on(v.getUuid(), "InstantiateVolumeMsg", "");
        assertEquals(VolumeStatus.Ready, r.getInventory().getStatus());
        return v.getUuid();
    }

    @Test
    void instantiateSizesAndCapabilities() throws Exception {
        String v = volume(null, "Data");
        assertNotNull(vo(v).getInstallPath());
        // Both the synced size and the template estimate come back as the 100 set on the row.
        assertEquals(100, this.<SyncVolumeSizeReply>on(v, "SyncVolumeSizeMsg", "").getSize());
        assertEquals(100, this.<EstimateVolumeTemplateSizeReply>on(v, "EstimateVolumeTemplateSizeMsg", "").getSize());
        // A volume not built from an image has no backing path.
        assertNull(this.<GetVolumeBackingInstallPathReply>on(v, "GetVolumeBackingInstallPathMsg", "").getBackingInstallPath());
        assertEquals(true, this.<APIGetVolumeCapabilitiesReply>on(v, "APIGetVolumeCapabilitiesMsg", "").getCapabilities().get("Snapshot"));
    }

    /**
     * A plain delete is soft and leaves a Deleted row that can be recovered; Direct deletion and
     * expunge both remove the row, after which recovery fails.
     */
    @Test
    void deletedVolumeRecoversExpungedDoesNot() throws Exception {
        String v = volume(null, "Data");
        on(v, "DeleteVolumeMsg", "");
        assertEquals(VolumeStatus.Deleted, vo(v).getStatus());
        on(v, "RecoverVolumeMsg", "");
        assertEquals(VolumeStatus.Ready, vo(v).getStatus());
        on(v, "VolumeDeletionMsg", ",'deletionPolicy':'Direct'");
        assertNull(vo(v));
        assertFalse(send("volume.RecoverVolumeMsg", "{'volumeUuid':'" + v + "'}").isSuccess());
        String w = volume(null, "Data");
        on(w, "ExpungeVolumeMsg", "");
        assertNull(vo(w));
    }

    @Test
    void statusStateTypeBootAndOverwrite() throws Exception {
        // root and data are attached to vm "vm"; t stays unattached and is used only as the
        // transient volume to overwrite from.
        String root = volume("vm", "Root"), data = volume("vm", "Data"), t = volume(null, "Data");
        on(data, "ChangeVolumeStatusMsg", ",'status':'NotInstantiated'");
        on(data, "APIChangeVolumeStateMsg", ",'stateEvent':'disable'");
        on(data, "ChangeVolumeTypeMsg", ",'type':'Root'");
        // Status and state are checked after the type change, so that change must leave both as
        // set.
        assertEquals(VolumeStatus.NotInstantiated, vo(data).getStatus());
        assertEquals("Disabled", vo(data).getState());
        on(data, "ChangeVolumeTypeMsg", ",'type':'Data'");
        // Making data the boot volume of vm turns it into Root and the old root into Data, as the
        // next two checks expect.
        on(data, "SetVmBootVolumeMsg", ",'vmInstanceUuid':'vm'");
        assertEquals("Data", vo(root).getType());
        assertEquals("Root", vo(data).getType());
        String old = vo(root).getInstallPath(), other = vo(t).getInstallPath();
        // Overwriting swaps the install paths: root takes t's path and t takes root's old one.
        on(root, "OverwriteVolumeMsg", ",'transientVolumeUuid':'" + t + "'");
        assertEquals(other, vo(root).getInstallPath());
        assertEquals(old, vo(t).getInstallPath());
    }

    @Test
    void templateImageCacheAndReinit() throws Exception {
        String v = volume(null, "Data");
        CreateDataVolumeTemplateFromDataVolumeReply r = on(v, "CreateDataVolumeTemplateFromDataVolumeMsg", ",'imageUuid':'t','backupStorageUuid':'bs'");
        // The template size is the volume's size of 100.
        assertEquals(100, r.getSize());
        on(v, "CreateImageCacheFromVolumeMsg", ",'imageUuid':'i'");
        assertEquals(1, dbf.count(ImageCacheVO.class, c -> c.getImageUuid().equals("i")));
        VolumeVO root = vo(volume("vm", "Root"));
        // The root image is pointed at "i", whose cache was just created, so reinit builds on that
        // cache.
        root.setRootImageUuid("i");
        dbf.update(root);
        on(root.getUuid(), "ReInitVolumeMsg", "");
        assertEquals("ext://p/image-i", this.<GetVolumeBackingInstallPathReply>on(root.getUuid(), "GetVolumeBackingInstallPathMsg", "").getBackingInstallPath());
        on(root.getUuid(), "FlattenVolumeMsg", "");
        // After flattening the volume no longer has a backing path.
        assertNull(this.<GetVolumeBackingInstallPathReply>on(root.getUuid(), "GetVolumeBackingInstallPathMsg", "").getBackingInstallPath());
    }

    @Test
    void hostsCancelAndOverlays() throws Exception {
        String v = volume("vm", "Data");
        on(v, "APIAttachDataVolumeToHostMsg", ",'hostUuid':'h'");
        assertEquals("h", vo(v).getHostUuid());
        // Cancelling a flatten succeeds even though none is running.
        on(v, "CancelFlattenVolumeMsg", ",'cancellationApiId':'a'");
        on(v, "APIDetachDataVolumeFromHostMsg", "");
        // Detaching clears both the host and the vm, and a second detach of the same volume fails.
        assertNull(vo(v).getHostUuid());
        assertNull(vo(v).getVmInstanceUuid());
        assertFalse(send("volume.APIDetachDataVolumeFromHostMsg", "{'volumeUuid':'" + v + "'}").isSuccess());
        // The inner message names its own class in "@class"; the overlay must return the inner
        // reply, whose size is 100.
        String inner = "{'@class':'org.fenlario.header.volume.SyncVolumeSizeMsg','volumeUuid':'" + v + "'}";
        assertEquals(100, this.<SyncVolumeSizeReply>on(v, "VolumeOverlayMsg", ",'message':" + inner).getSize());
        on(v, "VolumeMultipleOverlayMsg", ",'messages':[" + inner + "," + inner + "]");
    }

    @Test
    void snapshotGroupAndUndo() throws Exception {
        String root = volume("vm", "Root");
        volume("vm", "Data");
        CreateVolumeSnapshotGroupReply r = on(root, "CreateVolumeSnapshotGroupMsg", ",'name':'g'");
        // The group on the root covers every volume of vm "vm", here the root and one data volume.
        assertEquals(2, r.getInventories().size());
        String s = r.getInventories().get(0).getUuid();
        on(root, "APIUndoSnapshotCreationMsg", ",'snapshotUuid':'" + s + "'");
        assertNull(dbf.findByUuid(s, VolumeSnapshotVO.class));
        // A group for a volume attached to no vm must fail.
        assertFalse(send("volume.CreateVolumeSnapshotGroupMsg", "{'volumeUuid':'" + volume(null, "Data") + "'}").isSuccess());
    }

    @Test
    void encryptionConvertsBackWhileASnapshotKeepsTheOldBits() throws Exception {
        String v = volume(null, "Data");
        // The snapshot is taken while the volume is plain, so the later conversion back to plain
        // has older data kept by a snapshot.
        call("storage.snapshot.CreateVolumesSnapshotMsg", "{'volumeUuids':['" + v + "']}");
        on(v, "EncryptVolumeMsg", "");
        on(v, "ChangeVolumeEncryptionMsg", ",'encrypted':false");
        assertFalse(vo(v).isEncrypted());
    }

    /** Encrypted and attached: the host keeps a secret of key version 1. */
    String encryptedOnHost() throws Exception {
        String v = volume("vm", "Data");
        on(v, "EncryptVolumeMsg", "");
        assertTrue(vo(v).isEncrypted());
        on(v, "APIAttachDataVolumeToHostMsg", ",'hostUuid':'h'");
        assertEquals("1", VolumeSystemTags.VOLUME_LIBVIRT_SECRET_HOST.getTokenByResourceUuid(v, "keyVersion"));
        return v;
    }

    @Test
    void secretCleanedOnlyFromEncryptedToPlainWithKeyVersion() throws Exception {
        String v = encryptedOnHost(), w = volume(null, "Data");
        on(v, "ChangeVolumeEncryptionMsg", ",'encrypted':false");
        assertFalse(vo(v).isEncrypted());
        // Converting from encrypted to plain removes the key version token from the tag.
        assertNull(VolumeSystemTags.VOLUME_LIBVIRT_SECRET_HOST.getTokenByResourceUuid(v, "keyVersion"));
        // A tag written by hand on a plain volume must survive encrypting it, since only the
        // encrypted-to-plain change cleans it.
        VolumeSystemTags.VOLUME_LIBVIRT_SECRET_HOST.recreateTag(w, Map.of("hostUuid", "h", "keyVersion", 1));
        on(w, "ChangeVolumeEncryptionMsg", ",'encrypted':true");
        assertNotNull(VolumeSystemTags.VOLUME_LIBVIRT_SECRET_HOST.getTokenByResourceUuid(w, "keyVersion"));
    }

    @Test
    void backupsRefreshedOnlyWhenConvertedAndAFailedRefreshFails() throws Exception {
        // Registers a service under id "crypto" that answers every message with an error listing
        // the backup uuids it was asked to refresh.
        node.bus.registerService(new Service() {
            public String getId() {
                return "crypto";
            }

            public void handleMessage(Message msg) {
                node.bus.replyError(msg, Platform.operr("refused %s", ((RefreshVolumeBackupMetadataMsg) msg).getBackupUuids()));
            }
        });
        String v = encryptedOnHost();
        // A snapshot row with a copy on backup storage "bs" gives the volume one backup, "s", to
        // refresh.
        VolumeSnapshotVO s = new VolumeSnapshotVO();
        s.setUuid("s");
        s.setVolumeUuid(v);
        s.getBackupStorageInstallPaths().put("bs", "bs://s");
        dbf.persist(s);
        MessageReply r = send("volume.ChangeVolumeEncryptionMsg", "{'volumeUuid':'" + v + "','encrypted':false}");
        // The error text "refused [s]" shows that the refresh was asked for exactly the backup s
        // and that its failure failed the conversion.
        assertTrue(r.getError().getDetails().contains("refused [s]"), r.getError()::getDetails);
        // With the backup row gone the next conversion succeeds, so the refusing service is not in
        // its way.
        dbf.remove(s);
        on(v, "ChangeVolumeEncryptionMsg", ",'encrypted':true");
    }
}
