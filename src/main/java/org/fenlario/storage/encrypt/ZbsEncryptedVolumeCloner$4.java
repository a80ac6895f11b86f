/*
 * Runs one host-side LUKS clone as a chain task. The command is filled in at construction and sent
 * to the host agent when the chain runs the task. The reply goes to ZbsEncryptedVolumeCloner$8,
 * which is given ZbsEncryptedVolumeCloner$4$1 together with the chain so that the chain can be
 * advanced once the host answers.
 */
package org.fenlario.storage.encrypt;

import org.fenlario.core.Platform;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.host.HostAgent;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;
import org.fenlario.header.storage.addon.primary.ZbsVolumeEncryptionBackend;

/** The host LUKS clone of dstInstallPath over the backing at srcInstallPath, one at a time per host. */
class ZbsEncryptedVolumeCloner$4 extends ChainTask {
    final ZbsEncryptedVolumeCloner this$0;
    final ZbsVolumeEncryptionBackend backend;
    private final String hostUuid;
    private final ZbsVolumeEncryptionCommands.KVMHostLuksCloneCmd cmd = new ZbsVolumeEncryptionCommands.KVMHostLuksCloneCmd();
    private final CreateVolumeSpec dst;
    final ReturnValueCompletion completion;

    ZbsEncryptedVolumeCloner$4(ZbsEncryptedVolumeCloner cloner, ZbsVolumeEncryptionBackend backend, String hostUuid, String srcInstallPath,
                               String dstInstallPath, CreateVolumeSpec dst, ReturnValueCompletion completion) {
        // The completion is handed to ChainTask as well as being kept in the field below.
        super(completion);
        this.this$0 = cloner;
        this.backend = backend;
        this.hostUuid = hostUuid;
        cmd.srcPath = srcInstallPath;
        cmd.dstPath = dstInstallPath;
        this.dst = dst;
        this.completion = completion;
    }

    @Override
    public String getSyncSignature() {
        // Tasks that share this signature queue one after another, so host h1 gives
        // luks-clone-on-host-h1 and every clone sent to h1 waits behind the one before it.
        return "luks-clone-on-host-" + hostUuid;
    }

    @Override
    public void run(SyncTaskChain chain) {
        // The host's reply is typed as KVMHostLuksRsp, and dst's primary storage uuid goes along
        // to the reply handler.
        Platform.getComponent(HostAgent.class).call(hostUuid, ZbsVolumeEncryptionCommands.LUKS_CLONE_PATH, cmd,
                ZbsVolumeEncryptionCommands.KVMHostLuksRsp.class,
                new ZbsEncryptedVolumeCloner$8(this$0, completion, new AsyncBackup[0], cmd, dst,
                        new ZbsEncryptedVolumeCloner$4$1(this, completion, new AsyncBackup[0], chain), dst.getPrimaryStorageUuid()));
    }

    @Override
    public String getName() {
        // Naming tasks by destination path tells queued tasks apart.
        return "luks-clone-" + cmd.dstPath;
    }
}
