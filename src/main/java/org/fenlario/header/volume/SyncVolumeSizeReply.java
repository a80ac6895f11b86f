/*
 * Reply to a single volume size sync, with the size and the actual size as separate longs, each
 * zero until the handler sets it.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class SyncVolumeSizeReply extends MessageReply {
    private long actualSize;
    private long size;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getActualSize() {
        return actualSize;
    }

    public void setActualSize(long actualSize) {
        this.actualSize = actualSize;
    }
}
