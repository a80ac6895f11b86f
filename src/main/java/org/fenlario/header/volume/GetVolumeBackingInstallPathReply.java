/*
 * Reply carrying the backing install path of the volume, which is null until the handler sets it.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class GetVolumeBackingInstallPathReply extends MessageReply {
    private String backingInstallPath;

    public String getBackingInstallPath() {
        return backingInstallPath;
    }

    public void setBackingInstallPath(String backingInstallPath) {
        this.backingInstallPath = backingInstallPath;
    }
}
