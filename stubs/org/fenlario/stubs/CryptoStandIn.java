package org.fenlario.stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.volume.RefreshVolumeBackupMetadataMsg;

/** Stands in for the crypto service: it keeps a metadata version per volume backup and bumps it on a refresh. */
public class CryptoStandIn implements Service {
    private final Map<String, Integer> metadataVersions = new ConcurrentHashMap<>();

    @Override
    public String getId() {
        return "crypto";
    }

    @Override
    public void handleMessage(Message msg) {
        CloudBus bus = Platform.getComponent(CloudBus.class);
        if (msg instanceof RefreshVolumeBackupMetadataMsg m) {
            m.getBackupUuids().forEach(uuid -> metadataVersions.merge(uuid, 1, Integer::sum));
            bus.reply(msg, new MessageReply());
        } else {
            bus.replyError(msg, Platform.operr("the crypto service takes no %s", msg.getClass().getName()));
        }
    }
}
