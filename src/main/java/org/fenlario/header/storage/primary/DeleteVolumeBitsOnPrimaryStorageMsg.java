/*
 * Names one primary storage and the install path of the volume bits to delete.
 */
package org.fenlario.header.storage.primary;

public class DeleteVolumeBitsOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String installPath;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }
}
