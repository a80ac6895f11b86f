/*
 * Adds only the ISO's uuid to what PrimaryStorageNeedReplyMessage carries; it is null until set.
 */
package org.fenlario.header.host;

import org.fenlario.header.storage.primary.PrimaryStorageNeedReplyMessage;

public class DetachIsoOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String isoUuid;

    public String getIsoUuid() {
        return isoUuid;
    }

    public void setIsoUuid(String isoUuid) {
        this.isoUuid = isoUuid;
    }
}
