/*
 * Reply giving the install path of a new cache and its actual size as a long, which stays zero
 * until setActualSize is called.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class CreateImageCacheFromVolumeSnapshotOnPrimaryStorageReply extends MessageReply {
    private String installPath;
    private long actualSize;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }


    public void setActualSize(long actualSize) {
        this.actualSize = actualSize;
    }
}
