/*
 * Reply to the template request, carrying the path on backup storage where the handler placed the
 * template.
 */
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.MessageReply;

public class CreateTemplateFromVolumeSnapshotReply extends MessageReply {
    private String backupStorageInstallPath;

    public void setBackupStorageInstallPath(String backupStorageInstallPath) {
        this.backupStorageInstallPath = backupStorageInstallPath;
    }
}
