/*
 * Asks for the backup metadata of the listed backups to be refreshed; it carries backup uuids
 * rather than a volume uuid.
 */
package org.fenlario.header.volume;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

public class RefreshVolumeBackupMetadataMsg extends NeedReplyMessage {
    private List<String> backupUuids;

    public List<String> getBackupUuids() {
        return backupUuids;
    }

    public void setBackupUuids(List<String> backupUuids) {
        this.backupUuids = backupUuids;
    }
}
