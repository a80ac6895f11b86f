/*
 * Row for one primary storage, holding its identity, location, state and status strings, attached
 * clusters, capacity counters and per-host status. The getters and setters read and write the
 * fields directly, with no checks and no copies.
 */
package org.fenlario.header.storage.primary;

import java.util.List;
import java.util.Map;

public class PrimaryStorageVO {
    private String uuid;
    private String name;
    private String zoneUuid;
    private String url;
    private String type;
    /**
     * Plain strings, not enums, so any value is accepted.
     */
    private String state;
    private String status;
    /**
     * The list passed to the setter is kept as it is, so later changes the caller makes to it show
     * here.
     */
    private List<String> attachedClusterUuids;
    /**
     * Logical total and available capacity, kept apart from the physical pair below; nothing here
     * ties the two pairs together or keeps available at or below total.
     */
    private long totalCapacity;
    private long availableCapacity;
    /**
     * Physical capacities as longs, each reading zero until set.
     */
    private long totalPhysicalCapacity;
    private long availablePhysicalCapacity;
    /**
     * Maps a string key to a status string; it stays null until setHostStatus runs, and the
     * caller's map is kept, not copied.
     */
    private Map<String, String> hostStatus;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    public String getZoneUuid() {
        return zoneUuid;
    }


    public String getUrl() {
        return url;
    }


    public String getType() {
        return type;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getAttachedClusterUuids() {
        return attachedClusterUuids;
    }

    public void setAttachedClusterUuids(List<String> attachedClusterUuids) {
        this.attachedClusterUuids = attachedClusterUuids;
    }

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

    public long getTotalPhysicalCapacity() {
        return totalPhysicalCapacity;
    }

    public void setTotalPhysicalCapacity(long totalPhysicalCapacity) {
        this.totalPhysicalCapacity = totalPhysicalCapacity;
    }

    public long getAvailablePhysicalCapacity() {
        return availablePhysicalCapacity;
    }

    public void setAvailablePhysicalCapacity(long availablePhysicalCapacity) {
        this.availablePhysicalCapacity = availablePhysicalCapacity;
    }

    public Map<String, String> getHostStatus() {
        return hostStatus;
    }

    public void setHostStatus(Map<String, String> hostStatus) {
        this.hostStatus = hostStatus;
    }
}
