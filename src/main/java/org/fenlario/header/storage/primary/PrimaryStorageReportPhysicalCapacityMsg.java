/*
 * Reports a total and an available capacity, both longs, for the primary storage named by uuid;
 * both read zero until filled.
 */
package org.fenlario.header.storage.primary;

public class PrimaryStorageReportPhysicalCapacityMsg extends PrimaryStorageNeedReplyMessage {
    private long totalCapacity;
    private long availableCapacity;

    public long getTotalCapacity() {
        return totalCapacity;
    }

    public long getAvailableCapacity() {
        return availableCapacity;
    }
}
