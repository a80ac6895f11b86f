/*
 * Internal request to create a named data volume from a snapshot; it takes a list of primary
 * storage uuids rather than the single one of the API form.
 */
package org.fenlario.header.volume;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateDataVolumeFromVolumeSnapshotMsg extends NeedReplyMessage {
    private String name;
    private String description;
    private String volumeSnapshotUuid;
    private List<String> primaryStorageUuids;

    public String getVolumeSnapshotUuid() {
        return volumeSnapshotUuid;
    }

    public List<String> getPrimaryStorageUuids() {
        return primaryStorageUuids;
    }
}
