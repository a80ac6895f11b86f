/*
 * Asks one primary storage to fetch an ISO described by a whole ImageInventory.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.image.ImageInventory;

public class DownloadIsoToPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private ImageInventory image;

    public ImageInventory getImage() {
        return image;
    }
}
