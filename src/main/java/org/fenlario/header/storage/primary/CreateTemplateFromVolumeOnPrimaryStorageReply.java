/*
 * Reply describing a template that was written out: its path on a backup storage, its actual size
 * and a format string.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class CreateTemplateFromVolumeOnPrimaryStorageReply extends MessageReply {
    private String backupStorageInstallPath;
    /**
     * A long, so values beyond the int range fit; it reads zero until setActualSize runs, while
     * the strings read null until set.
     */
    private long actualSize;
    private String format;

    public String getBackupStorageInstallPath() {
        return backupStorageInstallPath;
    }

    public void setBackupStorageInstallPath(String backupStorageInstallPath) {
        this.backupStorageInstallPath = backupStorageInstallPath;
    }

    public long getActualSize() {
        return actualSize;
    }

    public void setActualSize(long actualSize) {
        this.actualSize = actualSize;
    }


    public void setFormat(String format) {
        this.format = format;
    }
}
