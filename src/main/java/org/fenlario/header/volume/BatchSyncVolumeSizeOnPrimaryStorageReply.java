/*
 * Reply with a map of actual sizes, given as longs keyed by string, that is null until the handler
 * sets it.
 */
package org.fenlario.header.volume;

import java.util.Map;

import org.fenlario.header.message.MessageReply;

public class BatchSyncVolumeSizeOnPrimaryStorageReply extends MessageReply {
    private Map<String, Long> actualSizes;

    public Map<String, Long> getActualSizes() {
        return actualSizes;
    }

    public void setActualSizes(Map<String, Long> actualSizes) {
        this.actualSizes = actualSizes;
    }
}
