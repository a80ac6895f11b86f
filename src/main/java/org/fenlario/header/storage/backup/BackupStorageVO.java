package org.fenlario.header.storage.backup;

import java.util.List;

public class BackupStorageVO {
    private String uuid;
    private List<String> attachedZoneUuids;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<String> getAttachedZoneUuids() {
        return attachedZoneUuids;
    }

    public void setAttachedZoneUuids(List<String> attachedZoneUuids) {
        this.attachedZoneUuids = attachedZoneUuids;
    }
}
