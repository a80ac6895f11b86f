/*
 * Two byte counts set and read back as given; both start at 0, and nothing checks that available
 * stays at or below total.
 */
package org.fenlario.header.storage.addon.primary;

/** The capacity an external storage reports, in bytes. */
public class StorageCapacity {
    private long totalCapacity;
    private long availableCapacity;

    public long getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(long totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public long getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(long availableCapacity) {
        this.availableCapacity = availableCapacity;
    }
}
