/*
 * Two filters, storage uuids and zone uuids, each null unless filled; nothing here says which one
 * applies when both are set.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

import org.fenlario.header.message.APIMessage;

public class APIGetPrimaryStorageCapacityMsg extends APIMessage {
    private List<String> primaryStorageUuids;
    private List<String> zoneUuids;

    public List<String> getPrimaryStorageUuids() {
        return primaryStorageUuids;
    }

    public List<String> getZoneUuids() {
        return zoneUuids;
    }
}
