package org.fenlario.header.storage.primary;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

public class DeleteVolumeChainOnPrimaryStorageMsg extends NeedReplyMessage implements PrimaryStorageMessage {
    private String primaryStorageUuid;
    private List<String> installPaths;
    private String hypervisorType;

    @Override
    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }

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
