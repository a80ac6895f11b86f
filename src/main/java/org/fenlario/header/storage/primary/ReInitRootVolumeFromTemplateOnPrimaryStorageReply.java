/*
 * Reply with the new install path of a root volume; it stays null until setNewVolumeInstallPath is
 * called.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class ReInitRootVolumeFromTemplateOnPrimaryStorageReply extends MessageReply {
    private String newVolumeInstallPath;

    public String getNewVolumeInstallPath() {
        return newVolumeInstallPath;
    }

    public void setNewVolumeInstallPath(String newVolumeInstallPath) {
        this.newVolumeInstallPath = newVolumeInstallPath;
    }
}
