/*
 * Only the attached zone uuids can be read; the list starts null.
 */
package org.fenlario.header.storage.backup;

import java.util.List;

public class BackupStorageVO {
    private String uuid;
    private List<String> attachedZoneUuids;

    public List<String> getAttachedZoneUuids() {
        return attachedZoneUuids;
    }
}
