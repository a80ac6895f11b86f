/*
 * Asks a host to delete the libvirt secret that one volume keeps at one key version, logging a
 * failure instead of passing it back.
 */
package org.fenlario.storage.volume;

import org.fenlario.header.host.VolumeOnHostCmd;

/** The libvirt secrets hosts keep for encrypted volumes. */
class VolumeEncryptedSecretHelper {
    void deleteSecretOnHostBestEffort(String hostUuid, String vmUuid, String volumeUuid, int keyVersion) {
        VolumeOnHostCmd cmd = new VolumeOnHostCmd(volumeUuid);
        cmd.keyVersion = keyVersion;
        VolumeBase.callHost(hostUuid, "/secret/delete", cmd, (v, err) -> {
            // An error is only logged and nothing is returned, so the caller never waits for or
            // learns the outcome.
            if (err != null) {
                VolumeBase.logger.warn(String.format("failed to delete the libvirt secret of volume[uuid:%s] on host[uuid:%s]: %s",
                        volumeUuid, hostUuid, err));
            }
        });
    }
}
