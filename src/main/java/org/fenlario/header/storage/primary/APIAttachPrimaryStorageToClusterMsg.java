/*
 * Implements PrimaryStorageMessage by returning the uuid of the storage to attach; clusterUuid
 * names the target cluster.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

public class APIAttachPrimaryStorageToClusterMsg extends APIMessage implements PrimaryStorageMessage {
    private String primaryStorageUuid;
    private String clusterUuid;

    @Override
    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }
}
