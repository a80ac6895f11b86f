/*
 * Reply listing metadata entries as strings; the list passed to the setter is kept as it is, not
 * copied, and is null until set.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

import org.fenlario.header.message.MessageReply;

public class ScanVmInstanceMetadataFromPrimaryStorageReply extends MessageReply {
    private List<String> vmInstanceMetadata;

    public List<String> getVmInstanceMetadata() {
        return vmInstanceMetadata;
    }

    public void setVmInstanceMetadata(List<String> vmInstanceMetadata) {
        this.vmInstanceMetadata = vmInstanceMetadata;
    }
}
