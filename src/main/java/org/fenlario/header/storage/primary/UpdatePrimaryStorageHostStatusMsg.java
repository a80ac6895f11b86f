/*
 * Tells primary storage that one host's status toward it changed; the host uuid and the status are
 * plain strings.
 */
package org.fenlario.header.storage.primary;

public class UpdatePrimaryStorageHostStatusMsg extends PrimaryStorageNeedReplyMessage {
    private String hostUuid;
    private String status;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getStatus() {
        return status;
    }
}
