/*
 * Asks one primary storage where a data volume, named by uuid, should go.
 */
package org.fenlario.header.storage.primary;

public class GetInstallPathForDataVolumeDownloadMsg extends PrimaryStorageNeedReplyMessage {
    private String volumeUuid;

    public String getVolumeUuid() {
        return volumeUuid;
    }
}
