/*
 * Reply with the downloaded template's install path and format strings, read through getters; both
 * are null unless filled.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class DownloadVolumeTemplateToPrimaryStorageReply extends MessageReply {
    private String installPath;
    private String format;

    public String getInstallPath() {
        return installPath;
    }

    public String getFormat() {
        return format;
    }
}
