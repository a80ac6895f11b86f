/*
 * A message that needs a reply and carries one primary storage uuid. The uuid is set and read
 * through its plain accessor pair.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class VolumeReportPrimaryStorageCapacityUsageMsg extends NeedReplyMessage {
    private String primaryStorageUuid;

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }
}
