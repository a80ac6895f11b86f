/*
 * Reply that holds one path string for a new snapshot; it stays null until setSnapshotInstallPath
 * is called, so callers cannot assume a path.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class AskInstallPathForNewSnapshotReply extends MessageReply {
    private String snapshotInstallPath;

    public String getSnapshotInstallPath() {
        return snapshotInstallPath;
    }

    public void setSnapshotInstallPath(String snapshotInstallPath) {
        this.snapshotInstallPath = snapshotInstallPath;
    }
}
