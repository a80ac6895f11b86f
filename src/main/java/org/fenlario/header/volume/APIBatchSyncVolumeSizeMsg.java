/*
 * API request to sync the sizes of volumes, scoped by a cluster uuid.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APIBatchSyncVolumeSizeMsg extends APIMessage {
    private String clusterUuid;

    public String getClusterUuid() {
        return clusterUuid;
    }
}
