package org.fenlario.header.volume;

import java.util.List;

public class RefreshVolumeBackupMetadataMsg extends NeedReplyMessage {
    private List<String> backupUuids;

    public List<String> getBackupUuids() {
        return backupUuids;
    }

    public void setBackupUuids(List<String> backupUuids) {
        this.backupUuids = backupUuids;
    }
}
