/*
 * Exercises the volume snapshot tree through the message bus of a freshly started management node,
 * where each test gets a new primary storage and one instantiated volume to snapshot. Messages are
 * built from a class name and key/value pairs by msg and sent by call, which blocks on the reply
 * and fails the test when it is not successful. Results are checked on the stored VolumeSnapshotVO
 * rows and on a VolumeTree rebuilt from all of them. The cancellation test blocks the snapshot's
 * sync chain with its own task so that a deletion and its cancel overlap.
 */
package org.fenlario.storage.snapshot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.storage.primary.APIAddPrimaryStorageReply;
import org.fenlario.header.storage.primary.ImageCacheVO;
import org.fenlario.header.storage.snapshot.*;
import org.fenlario.header.volume.CreateVolumeReply;
import org.fenlario.header.volume.VolumeStatus;
import org.fenlario.header.volume.VolumeVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VolumeSnapshotTreeBaseTest {
    /**
     * Prefix for snapshot messages; msg puts "org.fenlario.header." in front, so S +
     * "RevertVolumeSnapshotMsg" names
     * org.fenlario.header.storage.snapshot.RevertVolumeSnapshotMsg.
     */
    private static final String S = "storage.snapshot.";
    private ManagementNode node;
    private DatabaseFacade dbf;
    private String ps;
    private String vol;

    @BeforeEach
    void setUp() throws Exception {
        node = new ManagementNode().start();
        dbf = Platform.getComponent(DatabaseFacade.class);
        ps = this.<APIAddPrimaryStorageReply>call("storage.primary.APIAddPrimaryStorageMsg", "name", "a", "url", "zbs://p", "type", "external")
                .getInventory().getUuid();
        // Only this volume is instantiated here; volumes made later by volume() stay as created
        // unless a test instantiates them itself.
        vol = volume();
        call("volume.InstantiateVolumeMsg", "volumeUuid", vol);
    }

    private String volume() throws Exception {
        return this.<CreateVolumeReply>call("volume.CreateVolumeMsg", "name", "v", "type", "Data", "primaryStorageUuid", ps).getInventory().getUuid();
    }

    /**
     * Turns alternating key/value strings into flat JSON: values starting with "[" go in raw as
     * arrays and all others are quoted, so msg("x", "a", "1", "b", "[\"u\"]") parses
     * "org.fenlario.header.x {"a":"1","b":["u"]}". The count of kv must be even, or kv[i + 1] is
     * out of range.
     */
    private NeedReplyMessage msg(String name, String... kv) throws Exception {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            json.append(i == 0 ? "{" : ",").append('"').append(kv[i]).append("\":")
                    .append(kv[i + 1].startsWith("[") ? kv[i + 1] : '"' + kv[i + 1] + '"');
        }
        // The parsed text is the full class name, one space, then the JSON object.
        return ManagementNode.parse("org.fenlario.header." + name + " " + json + "}");
    }

    private <T extends MessageReply> T call(String name, String... kv) throws Exception {
        T r = node.bus.call(msg(name, kv)).castReply();
        // The error goes into the assertion message so a failed step names both the message and
        // the reason.
        assertTrue(r.isSuccess(), name + ": " + r.getError());
        return r;
    }

    private String snap() throws Exception {
        // Only one volume uuid is passed, so the reply holds a single inventory and the first one
        // is taken.
        return this.<CreateVolumesSnapshotReply>call(S + "CreateVolumesSnapshotMsg", "volumeUuids", "[\"" + vol + "\"]").getInventories().get(0).getUuid();
    }

    private VolumeSnapshotVO row(String uuid) {
        return dbf.findByUuid(uuid, VolumeSnapshotVO.class);
    }

    private VolumeTree.VolumeSnapshotLeaf leaf(String uuid) {
        // The tree is rebuilt on every call from all snapshot rows in the database, so it reflects
        // the state right after the last message.
        return VolumeTree.fromInventories(dbf.list(VolumeSnapshotVO.class, o -> true).stream().map(VolumeSnapshotInventory::valueOf).toList()).findSnapshot(uuid);
    }

    private static List<String> uuids(List<VolumeSnapshotInventory> invs) {
        return invs.stream().map(VolumeSnapshotInventory::getUuid).toList();
    }

    @Test
    void takesSnapshotsAsChildrenOfTheCurrentOne() throws Exception {
        String a = snap(), b = snap();
        // b was taken while a was current, so b hangs under a; the ancestor list starts at b
        // itself and runs up to the root a.
        assertEquals(List.of(b, a), uuids(leaf(b).getAncestors()));
        // Only the newest snapshot carries the latest flag.
        assertTrue(row(b).isLatest() && !row(a).isLatest());
        assertEquals(VolumeSnapshotStatus.Ready, row(b).getStatus());
    }

    @Test
    void revertsAndBranches() throws Exception {
        String a = snap(), b = snap();
        // Reverting makes a current again, so the next snapshot c becomes a second child of a next
        // to b.
        call(S + "RevertVolumeSnapshotMsg", "snapshotUuid", a);
        String c = snap();
        // Descendants start at a itself and list b before c, in creation order.
        assertEquals(List.of(a, b, c), uuids(leaf(a).getDescendants()));
        assertEquals(List.of(c, a), uuids(leaf(c).getAncestors()));
    }

    @Test
    void deletingDeletesDescendantsAndTheParentBecomesCurrent() throws Exception {
        String a = snap(), b = snap(), c = snap();
        // Deleting b through the API removes b together with its child c, and the parent a becomes
        // the latest one.
        call(S + "APIDeleteVolumeSnapshotMsg", "uuid", b);
        assertNull(row(b));
        assertNull(row(c));
        assertTrue(row(a).isLatest());
        // The internal delete message on the remaining root leaves no snapshot rows at all.
        call(S + "DeleteVolumeSnapshotMsg", "snapshotUuid", a);
        assertTrue(dbf.list(VolumeSnapshotVO.class, o -> true).isEmpty());
    }

    @Test
    void cancelledDeletionLeavesTheSnapshot() throws Exception {
        String a = snap();
        CountDownLatch hold = new CountDownLatch(1);
        // This task holds the chain for snapshot a until the latch opens, so work queued on the
        // same signature waits behind it; the test expects the row to reach Deleting while it
        // waits.
        Platform.getComponent(ThreadFacade.class).chainSubmit(new ChainTask(null) {
            public String getSyncSignature() {
                return "volume-snapshot-" + a;
            }

            public void run(SyncTaskChain chain) {
                try {
                    // The 5 second timeout lets the chain move on even if the test never counts
                    // down.
                    hold.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                // Releasing the chain lets the queued deletion run; without it that deletion would
                // never proceed.
                chain.next();
            }

            public String getName() {
                return "hold";
            }
        });
        CompletableFuture<MessageReply> deletion = new CompletableFuture<>();
        // Sent without waiting, so the test can cancel while the deletion is still pending; the
        // reply arrives in the future.
        node.bus.send(msg(S + "VolumeSnapshotDeletionMsg", "snapshotUuid", a), new CloudBusCallBack(null) {
            public void run(MessageReply r) {
                deletion.complete(r);
            }
        });
        // Polls at most 500 times 10 ms, about 5 seconds, for Deleting; if it never comes the loop
        // just ends and the later assertions report it.
        for (int i = 0; i < 500 && row(a).getStatus() != VolumeSnapshotStatus.Deleting; i++) {
            Thread.sleep(10);
        }
        call(S + "CancelDeleteVolumeSnapshotMsg", "snapshotUuid", a);
        // Opened only after the cancel was accepted, so the deletion resumes after it and must see
        // the cancel.
        hold.countDown();
        // A cancelled deletion is expected to reply with a failure and put the snapshot back to
        // Ready.
        assertFalse(deletion.get(5, TimeUnit.SECONDS).isSuccess());
        assertEquals(VolumeSnapshotStatus.Ready, row(a).getStatus());
    }

    @Test
    void createsDataVolumeFromSnapshot() throws Exception {
        // The second volume is only created; the message that follows fills it from the snapshot
        // and is expected to make it Ready in raw format.
        String a = snap(), data = volume();
        call(S + "InstantiateDataVolumeFromVolumeSnapshotMsg", "snapshotUuid", a, "volumeUuid", data);
        VolumeVO vo = dbf.findByUuid(data, VolumeVO.class);
        assertEquals(VolumeStatus.Ready, vo.getStatus());
        assertEquals("raw", vo.getFormat());
        // Sent by bus directly because call would assert success; a volume uuid with no row must
        // give a failed reply.
        assertFalse(node.bus.call(msg(S + "InstantiateDataVolumeFromVolumeSnapshotMsg", "snapshotUuid", a, "volumeUuid", "gone")).isSuccess());
        // Shrinking a snapshot that a volume was already built from must still succeed.
        call(S + "APIShrinkVolumeSnapshotMsg", "uuid", a);
    }

    @Test
    void createsImageCacheAndShrinks() throws Exception {
        String a = snap();
        call(S + "CreateImageCacheFromVolumeSnapshotMsg", "snapshotUuid", a, "imageUuid", "img");
        assertNotNull(dbf.find(ImageCacheVO.class, c -> c.getImageUuid().equals("img")));
        VolumeSnapshotVO vo = row(a);
        // The stored size is forced to 999 so that a shrink that recomputes the size shows in the
        // reply.
        vo.setSize(999);
        dbf.update(vo);
        APIShrinkVolumeSnapshotReply r = call(S + "APIShrinkVolumeSnapshotMsg", "uuid", a);
        // The reply is read as a JSON tree by the field names inventory and size, so renaming
        // those fields breaks this check.
        long size = new Gson().toJsonTree(r).getAsJsonObject().getAsJsonObject("inventory").get("size").getAsLong();
        assertNotEquals(999, size);
        // The size in the reply must equal what was written back to the row.
        assertEquals(size, new Gson().toJsonTree(row(a)).getAsJsonObject().get("size").getAsLong());
    }

    @Test
    void createsTemplateAndDeletesTheCopyFromBackupStorage() throws Exception {
        String a = snap();
        call(S + "CreateTemplateFromVolumeSnapshotMsg", "snapshotUuid", a, "backupStorageUuid", "bs", "imageUuid", "img");
        // Backup storage copies are kept as a map from backup storage uuid to install path, so
        // "bs" appears as a key.
        assertTrue(row(a).getBackupStorageInstallPaths().containsKey("bs"));
        // The uuid list is a JSON array value, which msg inserts unquoted because it starts with
        // "[".
        call(S + "APIDeleteVolumeSnapshotFromBackupStorageMsg", "uuid", a, "backupStorageUuids", "[\"bs\"]");
        assertTrue(row(a).getBackupStorageInstallPaths().isEmpty());
    }
}
