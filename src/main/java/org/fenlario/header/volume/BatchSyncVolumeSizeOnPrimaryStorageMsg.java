package org.fenlario.header.volume;

import java.util.Map;

import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.storage.primary.PrimaryStorageMessage;

public class BatchSyncVolumeSizeOnPrimaryStorageMsg extends NeedReplyMessage implements PrimaryStorageMessage {
    private String primaryStorageUuid;
    private Map<String, String> volumeUuidInstallPaths;

    @Override
    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }

    public Map<String, String> getVolumeUuidInstallPaths() {
        return volumeUuidInstallPaths;
    }

    public void setVolumeUuidInstallPaths(Map<String, String> volumeUuidInstallPaths) {
        this.volumeUuidInstallPaths = volumeUuidInstallPaths;
    }
}
