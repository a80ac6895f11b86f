/*
 * Mutable row holding a long id, the uuid of the storage that holds the path, the path itself and
 * the hypervisor type. The id has no setter here and starts at 0.
 */
package org.fenlario.header.core.trash;

/** An install path left on a primary storage whose deletion failed, kept to be cleaned up later. */
public class InstallPathRecycleVO {
    private long id;
    /**
     * Which primary storage holds the path; the inventory view leaves it out.
     */
    private String storageUuid;
    private String installPath;
    private String hypervisorType;

    public long getId() {
        return id;
    }

    public String getStorageUuid() {
        return storageUuid;
    }

    public void setStorageUuid(String storageUuid) {
        this.storageUuid = storageUuid;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public void setHypervisorType(String hypervisorType) {
        this.hypervisorType = hypervisorType;
    }
}
