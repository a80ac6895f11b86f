/*
 * Asks one primary storage to download an image, described by a whole ImageInventory rather than a
 * uuid, as a data volume at a given install path.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.image.ImageInventory;

public class DownloadDataVolumeToPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String installPath;
    private ImageInventory image;

    public String getInstallPath() {
        return installPath;
    }

    public ImageInventory getImage() {
        return image;
    }
}
