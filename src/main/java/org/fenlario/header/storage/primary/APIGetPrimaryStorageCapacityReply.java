/*
 * Four capacity figures, total and available, both logical and physical, all starting at 0. Only
 * availableCapacity has a getter here; the other three can only be set.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class APIGetPrimaryStorageCapacityReply extends MessageReply {
    private long totalCapacity;
    private long availableCapacity;
    /**
     * The physical pair is set apart from the logical pair, and nothing here relates the two.
     */
    private long totalPhysicalCapacity;
    private long availablePhysicalCapacity;

    public void setTotalCapacity(long totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public long getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(long availableCapacity) {
        this.availableCapacity = availableCapacity;
    }

    public void setTotalPhysicalCapacity(long totalPhysicalCapacity) {
        this.totalPhysicalCapacity = totalPhysicalCapacity;
    }

    public void setAvailablePhysicalCapacity(long availablePhysicalCapacity) {
        this.availablePhysicalCapacity = availablePhysicalCapacity;
    }
}
