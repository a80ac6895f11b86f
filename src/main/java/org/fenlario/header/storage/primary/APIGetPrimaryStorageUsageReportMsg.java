/*
 * Request that names one primary storage by uuid string, read back through getPrimaryStorageUuid.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

public class APIGetPrimaryStorageUsageReportMsg extends APIMessage {
    private String primaryStorageUuid;

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }
}
