/*
 * Sends one delete message for each call to the primary storage that owns the path and returns
 * straight away. The reply is handled later in the bus callback, and the caller never learns the
 * outcome.
 */
package org.fenlario.storage.encrypt;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.primary.DeleteVolumeBitsOnPrimaryStorageMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Removes a half-made volume through its primary storage; a failure is only logged. */
class ZbsVolumeCleanup {
    private static final Logger logger = LoggerFactory.getLogger(ZbsVolumeCleanup.class);

    void cleanupVolume(String primaryStorageUuid, String installPath) {
        CloudBus bus = Platform.getComponent(CloudBus.class);
        DeleteVolumeBitsOnPrimaryStorageMsg msg = new DeleteVolumeBitsOnPrimaryStorageMsg();
        msg.setPrimaryStorageUuid(primaryStorageUuid);
        msg.setInstallPath(installPath);
        // This targets the service instance responsible for this primary storage uuid, so it must
        // run before send.
        bus.makeTargetServiceIdByResourceUuid(msg, "storage.primary", primaryStorageUuid);
        // The callback has no backup completion, so nothing waits on it or passes its result on.
        bus.send(msg, new CloudBusCallBack(null) {
            @Override
            public void run(MessageReply reply) {
                // A successful reply needs no action.
                if (!reply.isSuccess()) {
                    logger.warn(String.format("cannot clean up the volume[%s] on the primary storage[uuid:%s]: %s",
                            installPath, primaryStorageUuid, reply.getError()));
                }
            }
        });
    }
}
