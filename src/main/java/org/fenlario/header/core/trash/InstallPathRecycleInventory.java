/*
 * Read-only view of a recycle row that valueOf builds through Beans.copy. It keeps the id, path
 * and hypervisor type, but not the storage uuid.
 */
package org.fenlario.header.core.trash;

import org.fenlario.utils.Beans;

public class InstallPathRecycleInventory {
    public static InstallPathRecycleInventory valueOf(InstallPathRecycleVO vo) {
        return Beans.copy(vo, InstallPathRecycleInventory.class);
    }

    private long id;
    private String installPath;
    private String hypervisorType;

    public long getId() {
        return id;
    }

    public String getInstallPath() {
        return installPath;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }
}
