/*
 * Names a list of install paths to delete on one storage, plus a hypervisor type string; either
 * may be null if never filled.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

public class DeleteVolumeChainOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private List<String> installPaths;
    private String hypervisorType;

    public List<String> getInstallPaths() {
        return installPaths;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }
}
