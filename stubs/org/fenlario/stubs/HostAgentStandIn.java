package org.fenlario.stubs;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.core.Platform;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.host.HostAgent;
import org.fenlario.header.host.VolumeOnHostCmd;
import org.fenlario.storage.encrypt.ZbsVolumeEncryptionCommands;

/**
 * Stands in for the agent on each hypervisor host: the volumes attached to a host and the libvirt secrets
 * it defines for encrypted ones, in memory.
 */
public class HostAgentStandIn implements HostAgent {
    private final Map<String, Set<String>> attached = new ConcurrentHashMap<>();
    /** "host/volume" -> key version of the secret defined there. */
    private final Map<String, Integer> secrets = new ConcurrentHashMap<>();

    @Override
    public <T> void call(String hostUuid, String path, Object command, Class<T> responseType, ReturnValueCompletion<T> completion) {
        if (path.equals(ZbsVolumeEncryptionCommands.LUKS_CLONE_PATH)) {
            ZbsVolumeEncryptionCommands.KVMHostLuksCloneCmd luks = (ZbsVolumeEncryptionCommands.KVMHostLuksCloneCmd) command;
            ExternalStorageClusterStandIn cluster = Platform.getComponent(ExternalStorageClusterStandIn.class);
            ExternalStorageClusterStandIn.answer(completion, () -> {
                cluster.add(luks.dstPath, new ExternalStorageClusterStandIn.Vol(cluster.vol(luks.srcPath).size, 0, "raw", luks.srcPath));
                return responseType.cast(new ZbsVolumeEncryptionCommands.KVMHostLuksRsp());
            });
            return;
        }
        VolumeOnHostCmd cmd = (VolumeOnHostCmd) command;
        Set<String> volumes = attached.computeIfAbsent(hostUuid, h -> ConcurrentHashMap.newKeySet());
        String secret = hostUuid + "/" + cmd.volumeUuid;
        Integer rsp = null;
        switch (path) {
            case "/volume/attach" -> {
                volumes.add(cmd.volumeUuid);
                rsp = cmd.encrypted ? secrets.merge(secret, 1, Integer::sum) : null;
            }
            case "/volume/detach", "/job/cancel" -> {
                if (!(path.equals("/volume/detach") ? volumes.remove(cmd.volumeUuid) : volumes.contains(cmd.volumeUuid))) {
                    completion.fail(Platform.operr("volume[uuid:%s] is not attached to host[uuid:%s]", cmd.volumeUuid, hostUuid));
                    return;
                }
            }
            case "/secret/delete" -> {
                if (!secrets.remove(secret, cmd.keyVersion)) {
                    completion.fail(Platform.operr("host[uuid:%s] has no secret of volume[uuid:%s] with key version %s", hostUuid, cmd.volumeUuid, cmd.keyVersion));
                    return;
                }
            }
            default -> {
                completion.fail(Platform.operr("host agent has no path %s", path));
                return;
            }
        }
        completion.success(responseType.cast(rsp));
    }
}
