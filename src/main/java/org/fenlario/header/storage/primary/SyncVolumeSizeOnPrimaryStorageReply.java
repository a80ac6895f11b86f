/*
 * Reply carrying two sizes for one volume, size and actualSize; both are longs that read zero when
 * never assigned.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class SyncVolumeSizeOnPrimaryStorageReply extends MessageReply {
    private long size;
    private long actualSize;

    public long getSize() {
        return size;
    }


    public long getActualSize() {
        return actualSize;
    }

}
