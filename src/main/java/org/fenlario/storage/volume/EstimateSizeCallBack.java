/*
 * Answers an EstimateVolumeTemplateSizeMsg once the primary storage replies with its own estimate.
 * The constructor keeps the volume, the reply being built and the request, and passes the async
 * backups to CloudBusCallBack. run sends the bus reply through SetThreadContextAspect and
 * AsyncBackupAspect advice, which resumes in run_aroundBody0 through
 * EstimateSizeReplyAroundClosure. That method fills the reply and sends it back to the original
 * request.
 */
package org.fenlario.storage.volume;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.volume.EstimateVolumeTemplateSizeMsg;
import org.fenlario.header.volume.EstimateVolumeTemplateSizeReply;
import org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageReply;

class EstimateSizeCallBack extends CloudBusCallBack {
    /**
     * Package-visible so the encryption-change flows in this package reach the volume, its bus and
     * helpers through this callback.
     */
    final VolumeBase volumeBase;
    private final EstimateVolumeTemplateSizeReply reply;
    private final EstimateVolumeTemplateSizeMsg msg;

    EstimateSizeCallBack(VolumeBase volumeBase, AsyncBackup backup, AsyncBackup[] backups, EstimateVolumeTemplateSizeReply reply, EstimateVolumeTemplateSizeMsg msg) {
        super(backup, backups);
        this.volumeBase = volumeBase;
        this.reply = reply;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply r) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Index 0 holds this callback and index 1 the reply, matching the casts the closure makes
        // before calling run_aroundBody0.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = r;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new EstimateSizeReplyAroundClosure(args));
    }

    /**
     * Every branch ends in exactly one bus.reply to msg. For example, if storage estimates
     * actualSize 2 GiB for a volume recorded at size 10 GiB, the reply carries size 10 GiB,
     * actualSize 2 GiB and the storage's snapshot flag.
     */
    static final void run_aroundBody0(EstimateSizeCallBack callBack, MessageReply r) {
        if (r.isSuccess()) {
            // castReply takes the success reply to be an
            // EstimateVolumeTemplateSizeOnPrimaryStorageReply.
            EstimateVolumeTemplateSizeOnPrimaryStorageReply er = r.castReply();
            callBack.reply.setActualSize(er.getActualSize());
            callBack.reply.setSize(callBack.volumeBase.self.getSize());
            callBack.reply.setWithInternalSnapshot(er.isWithInternalSnapshot());
            callBack.volumeBase.bus.reply(callBack.msg, callBack.reply);
        } else if (callBack.msg.isIgnoreError()) {
            VolumeBase.logger.warn(String.format("failed to estimate size of the volume[uuid:%s] on the primary storage[uuid:%s]," +
                            " %s, however, as the message[ignoreError] is set, use actual size in db instead.",
                    callBack.volumeBase.self.getUuid(), callBack.volumeBase.self.getPrimaryStorageUuid(), r.getError()));

            // With ignoreError the failure is only logged: both sizes come from the volume record
            // and withInternalSnapshot is left unset.
            callBack.reply.setSize(callBack.volumeBase.self.getSize());
            callBack.reply.setActualSize(callBack.volumeBase.self.getActualSize());
            callBack.volumeBase.bus.reply(callBack.msg, callBack.reply);
        } else {
            // Without ignoreError the storage error is passed on and no sizes are set.
            callBack.reply.setError(r.getError());
            callBack.volumeBase.bus.reply(callBack.msg, callBack.reply);
        }
    }
}
