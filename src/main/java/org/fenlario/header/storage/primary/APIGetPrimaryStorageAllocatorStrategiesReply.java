/*
 * Strategy names, null until setStrategies runs; the list is kept as given.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

import org.fenlario.header.message.MessageReply;

public class APIGetPrimaryStorageAllocatorStrategiesReply extends MessageReply {
    private List<String> strategies;

    public List<String> getStrategies() {
        return strategies;
    }

    public void setStrategies(List<String> strategies) {
        this.strategies = strategies;
    }
}
