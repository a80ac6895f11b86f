/*
 * Reply with the backing chain as an ordered list of strings; the caller's list is stored as
 * passed, not copied.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

import org.fenlario.header.message.MessageReply;

public class GetVolumeBackingChainFromPrimaryStorageReply extends MessageReply {
    private List<String> backingChain;

    public List<String> getBackingChain() {
        return backingChain;
    }

    public void setBackingChain(List<String> backingChain) {
        this.backingChain = backingChain;
    }
}
