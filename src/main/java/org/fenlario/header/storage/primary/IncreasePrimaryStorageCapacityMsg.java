/*
 * Carries a long disk size for the primary storage named by uuid.
 */
package org.fenlario.header.storage.primary;

public class IncreasePrimaryStorageCapacityMsg extends PrimaryStorageNeedReplyMessage {
    private long diskSize;

    public long getDiskSize() {
        return diskSize;
    }
}
