/*
 * Reply with a total and a used capacity as longs, plus a map from string keys to per-key usage;
 * both longs read zero until set.
 */
package org.fenlario.header.storage.primary;

import java.util.Map;

import org.fenlario.header.message.MessageReply;

public class APIGetPrimaryStorageUsageReportReply extends MessageReply {
    private long totalCapacity;
    private long usedCapacity;
    /**
     * Values are boxed, so an entry may hold null, and unboxing such an entry into a long throws
     * NullPointerException.
     */
    private Map<String, Long> volumeUsages;

    public void setTotalCapacity(long totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public long getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(long usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    public Map<String, Long> getVolumeUsages() {
        return volumeUsages;
    }

    public void setVolumeUsages(Map<String, Long> volumeUsages) {
        this.volumeUsages = volumeUsages;
    }
}
