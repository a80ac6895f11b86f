/*
 * Names one primary storage and the uuid of a cluster it concerns.
 */
package org.fenlario.header.storage.primary;

public class DetachPrimaryStorageFromClusterMsg extends PrimaryStorageNeedReplyMessage {
    private String clusterUuid;

    public String getClusterUuid() {
        return clusterUuid;
    }
}
