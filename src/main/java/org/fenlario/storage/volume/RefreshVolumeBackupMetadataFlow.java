/*
 * A workflow step that, after an encryption change, asks the local crypto service to refresh
 * metadata of the backups that change converted. The list of converted backups comes from an
 * AtomicReference shared with other steps. It is read when the step runs, not when it is built, so
 * a value stored after construction is still seen. Nothing is sent when there is no result or the
 * list is empty. A failed reply fails the whole flow, but as a NoRollbackFlow this step undoes
 * nothing itself.
 */
package org.fenlario.storage.volume;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.volume.RefreshVolumeBackupMetadataMsg;
import org.fenlario.header.volume.VolumeBackupEncryptionConversionResult;
import org.fenlario.utils.CollectionUtils;

class RefreshVolumeBackupMetadataFlow extends NoRollbackFlow {
    String __name__ = "refresh-volume-backup-metadata";

    final EstimateSizeCallBack callBack;
    /**
     * Shared holder whose value may still be null at run time; run treats null the same as an
     * empty conversion list.
     */
    private final AtomicReference<VolumeBackupEncryptionConversionResult> backupConversionResult;

    RefreshVolumeBackupMetadataFlow(EstimateSizeCallBack callBack,
                                     AtomicReference<VolumeBackupEncryptionConversionResult> backupConversionResult) {
        this.callBack = callBack;
        this.backupConversionResult = backupConversionResult;
    }


    @Override
    public void run(final FlowTrigger trigger, Map data) {
        // only backups converted during the encryption change need their metadata refreshed
        VolumeBackupEncryptionConversionResult result = backupConversionResult.get();
        if (result == null || CollectionUtils.isEmpty(result.getConvertedBackupUuids())) {
            trigger.next();
            return;
        }

        // Only the converted backup UUIDs are sent, so backups the change left alone keep their
        // metadata.
        RefreshVolumeBackupMetadataMsg rmsg = new RefreshVolumeBackupMetadataMsg();
        rmsg.setBackupUuids(result.getConvertedBackupUuids());
        // Addresses the message to the crypto service on the local node; the send below relies on
        // this routing being set first.
        callBack.volumeBase.bus.makeLocalServiceId(rmsg, "crypto");
        // The trigger passed to CloudBusCallBack ties this callback to the flow, and the flow
        // waits until the reply calls next or fail.
        callBack.volumeBase.bus.send(rmsg, new CloudBusCallBack(trigger) {
            @Override
            public void run(MessageReply reply) {
                // Any error from the crypto service stops the flow with that error instead of
                // moving on with stale backup metadata.
                if (!reply.isSuccess()) {
                    trigger.fail(reply.getError());
                    return;
                }
                trigger.next();
            }
        });
    }


}
