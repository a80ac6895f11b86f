/*
 * Reply carrying one long actual size, which stays zero unless a value is set.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class FlattenVolumeOnPrimaryStorageReply extends MessageReply {
    private long actualSize;

    public long getActualSize() {
        return actualSize;
    }

}
