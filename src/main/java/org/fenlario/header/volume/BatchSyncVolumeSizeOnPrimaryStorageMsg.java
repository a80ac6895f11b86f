/*
 * Asks one primary storage for the sizes of several volumes at once, mapping each volume uuid to
 * its install path there.
 */
package org.fenlario.header.volume;

import java.util.Map;

import org.fenlario.header.storage.primary.PrimaryStorageNeedReplyMessage;

public class BatchSyncVolumeSizeOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private Map<String, String> volumeUuidInstallPaths;

    public Map<String, String> getVolumeUuidInstallPaths() {
        return volumeUuidInstallPaths;
    }

    public void setVolumeUuidInstallPaths(Map<String, String> volumeUuidInstallPaths) {
        this.volumeUuidInstallPaths = volumeUuidInstallPaths;
    }
}
