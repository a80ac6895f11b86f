package org.fenlario.header.storage.primary;

import java.util.List;

public class DeleteVolumeChainOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private List<String> installPaths;
    private String hypervisorType;

    public List<String> getInstallPaths() {
        return installPaths;
    }

    public void setInstallPaths(List<String> installPaths) {
        this.installPaths = installPaths;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }

    public void setHypervisorType(String hypervisorType) {
        this.hypervisorType = hypervisorType;
    }
}
