/*
 * Names one primary storage by uuid, but is not a PrimaryStorageMessage.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

public class APIGetPrimaryStorageLicenseInfoMsg extends APIMessage {
    private String primaryStorageUuid;

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }
}
