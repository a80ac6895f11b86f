/*
 * Addresses one primary storage and names one VM instance by its uuid string.
 */
package org.fenlario.header.storage.primary;

public class CleanupVmInstanceMetadataOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
