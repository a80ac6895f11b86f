/*
 * Mutable holder that createVolume and cloneVolume take as the spec, and that cloneVolumeAsBacking
 * takes as the destination. It starts with size 0, not encrypted, and null strings, and nothing
 * here checks any field.
 */
package org.fenlario.header.storage.addon.primary;

/** What a volume to create on the external storage is to be like. */
public class CreateVolumeSpec {
    private String uuid;
    private long size;
    /**
     * Marks the volume to be created as encrypted; the default is false.
     */
    private boolean encrypted;
    private String installPath;
    private String primaryStorageUuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }
}
