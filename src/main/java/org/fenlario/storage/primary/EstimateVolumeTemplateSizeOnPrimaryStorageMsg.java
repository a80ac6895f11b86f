/*
 * A request to a primary storage naming a template by installPath, where installPath stays null
 * until it is set.
 */
package org.fenlario.storage.primary;

import org.fenlario.header.storage.primary.PrimaryStorageNeedReplyMessage;

public class EstimateVolumeTemplateSizeOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String installPath;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }
}
