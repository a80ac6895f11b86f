/*
 * Asks for the sizes of active volumes on one host to be synced; the host uuid is set before
 * sending.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class BatchSyncActiveVolumeSizeOnHostMsg extends NeedReplyMessage {
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
