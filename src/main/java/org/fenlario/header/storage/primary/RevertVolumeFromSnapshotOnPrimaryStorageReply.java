/*
 * Reply after a revert, giving the volume's new install path and its size.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class RevertVolumeFromSnapshotOnPrimaryStorageReply extends MessageReply {
    private String newVolumeInstallPath;
    /**
     * A long that reads zero until setSize runs, so a reader cannot tell an unset size from a real
     * zero.
     */
    private long size;

    public String getNewVolumeInstallPath() {
        return newVolumeInstallPath;
    }

    public void setNewVolumeInstallPath(String newVolumeInstallPath) {
        this.newVolumeInstallPath = newVolumeInstallPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
