/*
 * A workflow step run after a volume's encryption is changed: it removes the source's libvirt
 * secret only when an encrypted volume became unencrypted. The step never fails the flow, because
 * any runtime error in the cleanup is logged and the flow moves on. As a NoRollbackFlow it undoes
 * nothing if a later step fails. It reaches the volume and its secret helper through the
 * EstimateSizeCallBack it is given.
 */
package org.fenlario.storage.volume;

import java.util.Map;

import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.volume.VolumeVO;

class CleanupOldLibvirtSecretFlow extends NoRollbackFlow {
    String __name__ = "cleanup-old-libvirt-secret";

    final EstimateSizeCallBack callBack;
    private final boolean sourceEncrypted;
    private final boolean targetEncrypted;
    private final Integer sourceKeyVersion;
    private final String sourceSecretHostUuid;
    private final String sourceSecretVmUuid;

    CleanupOldLibvirtSecretFlow(EstimateSizeCallBack callBack,
                                 boolean sourceEncrypted, boolean targetEncrypted,
                                 Integer sourceKeyVersion, String sourceSecretHostUuid, String sourceSecretVmUuid) {
        this.callBack = callBack;
        this.sourceEncrypted = sourceEncrypted;
        this.targetEncrypted = targetEncrypted;
        this.sourceKeyVersion = sourceKeyVersion;
        this.sourceSecretHostUuid = sourceSecretHostUuid;
        this.sourceSecretVmUuid = sourceSecretVmUuid;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // Only the encrypted-to-plain case leaves a secret behind; plain-to-encrypted,
        // encrypted-to-encrypted and plain-to-plain all skip straight to the next step.
        boolean needCleanup = sourceEncrypted && !targetEncrypted;
        if (!needCleanup) {
            trigger.next();
            return;
        }

        // Without a recorded key version there is no secret to name, so cleanup is skipped rather
        // than attempted.
        if (sourceKeyVersion == null) {
            trigger.next();
            return;
        }

        try {
            // The secret is deleted before the host tag, and both calls share one try, so if the
            // deletion throws, the VOLUME_LIBVIRT_SECRET_HOST tag is kept.
            callBack.volumeBase.volumeEncryptedSecretHelper.deleteSecretOnHostBestEffort(sourceSecretHostUuid, sourceSecretVmUuid, callBack.volumeBase.self.getUuid(), sourceKeyVersion);
            VolumeSystemTags.VOLUME_LIBVIRT_SECRET_HOST.delete(callBack.volumeBase.self.getUuid(), VolumeVO.class);
        } catch (RuntimeException e) {
            VolumeBase.logger.warn(String.format("failed to cleanup old libvirt secret for volume[uuid:%s] after encryption conversion: %s",
                    callBack.volumeBase.self.getUuid(), e.getMessage()), e);
        }

        // Reached on success and after a logged failure alike, so the cleanup never blocks the
        // encryption change.
        trigger.next();
    }
}
