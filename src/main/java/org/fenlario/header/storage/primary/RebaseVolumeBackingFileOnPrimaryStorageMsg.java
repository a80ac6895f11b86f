/*
 * Names one storage, the install path of a volume and the install path that its backing file
 * should point to.
 */
package org.fenlario.header.storage.primary;

public class RebaseVolumeBackingFileOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String installPath;
    private String backingInstallPath;

    public String getInstallPath() {
        return installPath;
    }

    public String getBackingInstallPath() {
        return backingInstallPath;
    }
}
