package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateDataVolumeTemplateFromDataVolumeMsg extends NeedReplyMessage implements VolumeMessage {
    private String imageUuid;
    private String backupStorageUuid;
    private String volumeUuid;

    @Override
    public String getVolumeUuid() {
        return volumeUuid;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }
}
