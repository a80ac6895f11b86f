/*
 * Reply to the image cache request, carrying the install path of the cache the handler created.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.MessageReply;

public class CreateImageCacheFromVolumeSnapshotReply extends MessageReply {
    private String installPath;

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }
}
