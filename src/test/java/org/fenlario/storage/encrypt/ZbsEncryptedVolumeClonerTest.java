/*
 * Tests ZbsEncryptedVolumeCloner against a freshly started ManagementNode whose external primary
 * storage is reached through bus messages and the ExternalStorageController component. Each test
 * first registers a storage and connects host h. It then makes a 100-byte volume t and turns it
 * into image i on backup storage bs, and later volume requests embed that image's JSON.
 * Asynchronous controller calls are turned into blocking results by await, which hands back either
 * the success value or the ErrorCode, so tests can check both outcomes with one helper.
 */
package org.fenlario.storage.encrypt;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.fenlario.core.ManagementNode;
import org.fenlario.core.Platform;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostAgent;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;
import org.fenlario.header.storage.addon.primary.ExternalStorageController;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.VolumeStats;
import org.fenlario.stubs.ExternalStorageClusterStandIn;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZbsEncryptedVolumeClonerTest {
    ManagementNode node;
    String ps;
    String image;

    /**
     * The steps run in this order because send reads ps, so the add-storage reply must be stored
     * before any other message goes out; image keeps the backup install path returned for volume t
     * so encryptedVolume can build from it.
     */
    @BeforeEach
    void start() throws Exception {
        node = new ManagementNode().start();
        ps = ((APIAddPrimaryStorageReply) send("APIAddPrimaryStorageMsg", "'url':'ext://pool','type':'external'")).getInventory().getUuid();
        send("UpdatePrimaryStorageHostStatusMsg", "'hostUuid':'h','status':'Connected'");
        send("InstantiateVolumeOnPrimaryStorageMsg", "'volume':{'uuid':'t','size':100}");
        image = "{'uuid':'i','backupStorageInstallPath':'" + ((CreateTemplateFromVolumeOnPrimaryStorageReply) send("CreateTemplateFromVolumeOnPrimaryStorageMsg",
                "'installPath':'ext://pool/volume-t','imageUuid':'i','backupStorageUuid':'bs'")).getBackupStorageInstallPath() + "'}";
    }

    MessageReply send(String type, String fields) throws Exception {
        // Every single quote becomes a double quote, so field text must not contain apostrophes;
        // for example send("UpdatePrimaryStorageHostStatusMsg", "'hostUuid':'h'") parses
        // {"primaryStorageUuid":"<ps>","hostUuid":"h"}.
        return node.bus.call(ManagementNode.parse("org.fenlario.header.storage.primary." + type + (" {'primaryStorageUuid':'" + ps + "'," + fields + "}").replace('\'', '"')));
    }

    MessageReply encryptedVolume() throws Exception {
        // Requests a 1-byte encrypted volume v from image i; the first test expects size 100, so
        // the size comes from the image rather than the request.
        return send("InstantiateVolumeOnPrimaryStorageMsg", "'volume':{'uuid':'v','size':1,'encrypted':true},'image':" + image);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object await(Consumer<ReturnValueCompletion> call) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        call.accept(new ReturnValueCompletion<Object>(null) {
            public void success(Object value) { result.complete(value); }
            public void fail(ErrorCode error) { result.complete(error); }
        });
        return result.get(5, TimeUnit.SECONDS);
    }

    Object clone(String src) throws Exception {
        CreateVolumeSpec spec = new CreateVolumeSpec();
        spec.setUuid("v");
        return await(c -> new ZbsEncryptedVolumeCloner().cloneFromImage(src, "ext://pool/volume-v", null, spec, c));
    }

    @Test
    void clonesAnEncryptedVolumeFromAnImage() throws Exception {
        var volume = ((InstantiateVolumeOnPrimaryStorageReply) encryptedVolume()).getVolume();
        assertEquals("raw", volume.getFormat());
        assertEquals(100, volume.getSize());
        ExternalStorageController cluster = Platform.getComponent(ExternalStorageController.class);
        // The new volume's parent must be volume-v-backing, so the clone is laid over a separate
        // backing volume.
        assertEquals("ext://pool/volume-v-backing", await(c -> cluster.getParent(volume.getInstallPath(), c)));
    }

    @Test
    void aSourceWithNoSizeFails() throws Exception {
        // The source is created from an empty CreateVolumeSpec, so it carries no size; the error
        // must name both the target as [uuid:v] and the source path.
        await(c -> Platform.getComponent(ExternalStorageController.class).createVolume("ext://pool/empty", new CreateVolumeSpec(), c));
        String details = ((ErrorCode) clone("ext://pool/empty")).getDetails();
        assertTrue(details.contains("[uuid:v]") && details.contains("ext://pool/empty"), details);
    }

    @Test
    void aFailedHostCloneLeavesNothing() throws Exception {
        HostAgent host = Platform.getComponent(HostAgent.class);
        // host is captured before register replaces the component, so the wrapper delegates to the
        // original agent; every host success is then reported as a failure.
        Platform.register(new HostAgent() {
            public <T> void call(String hostUuid, String path, Object cmd, Class<T> type, ReturnValueCompletion<T> completion) {
                host.call(hostUuid, path, cmd, type, new ReturnValueCompletion<T>(completion) {
                    public void success(T rsp) { completion.fail(Platform.operr("the host lost its disk")); }
                    public void fail(ErrorCode error) { completion.fail(error); }
                });
            }
        });
        assertFalse(encryptedVolume().isSuccess());
        ExternalStorageController cluster = Platform.getComponent(ExternalStorageController.class);
        // Cleanup can finish after the failed reply, so this polls up to 500 × 10 ms = 5 s until
        // volume-v is gone, before checking that both it and its backing volume no longer exist.
        for (int i = 0; i < 500 && !(await(c -> cluster.stats("ext://pool/volume-v", c)) instanceof ErrorCode); i++) {
            Thread.sleep(10);
        }
        assertInstanceOf(ErrorCode.class, await(c -> cluster.stats("ext://pool/volume-v", c)));
        assertInstanceOf(ErrorCode.class, await(c -> cluster.stats("ext://pool/volume-v-backing", c)));
    }

    @Test
    void aFailedBackingCloneForwardsItsError() throws Exception {
        ErrorCode error = Platform.operr("the pool is read-only");
        Platform.register(new ExternalStorageClusterStandIn() {
            public void cloneVolumeAsBacking(String src, CreateVolumeSpec dst, ReturnValueCompletion<VolumeStats> completion) {
                completion.fail(error);
            }
        });
        send("InstantiateVolumeOnPrimaryStorageMsg", "'volume':{'uuid':'s','size':100}");
        // assertSame proves the cloner returns the very ErrorCode the controller gave, not a
        // wrapped copy.
        assertSame(error, clone("ext://pool/volume-s"));
    }
}
