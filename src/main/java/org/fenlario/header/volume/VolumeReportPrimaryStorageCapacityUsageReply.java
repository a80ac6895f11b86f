/*
 * A reply carrying a single used-capacity figure. It is held as a primitive long, so it reads 0
 * until set.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class VolumeReportPrimaryStorageCapacityUsageReply extends MessageReply {
    private long usedCapacity;

    public long getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(long usedCapacity) {
        this.usedCapacity = usedCapacity;
    }
}
