/*
 * Two settable strings, both null until set. Nothing checks that either is set or that the path
 * belongs to the uuid.
 */
package org.fenlario.header.image;

/** An image (template or ISO) and where its backup storage keeps it. */
public class ImageInventory {
    private String uuid;
    private String backupStorageInstallPath;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBackupStorageInstallPath() {
        return backupStorageInstallPath;
    }

    public void setBackupStorageInstallPath(String backupStorageInstallPath) {
        this.backupStorageInstallPath = backupStorageInstallPath;
    }
}
