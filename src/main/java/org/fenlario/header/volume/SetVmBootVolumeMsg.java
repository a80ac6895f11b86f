package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class SetVmBootVolumeMsg extends NeedReplyMessage implements VolumeMessage {
    private String vmInstanceUuid;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
