package org.fenlario.header.volume;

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
