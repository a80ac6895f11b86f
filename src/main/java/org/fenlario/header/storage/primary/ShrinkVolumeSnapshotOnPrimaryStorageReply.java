/*
 * Reply with one long size, which reads zero until setSize is called.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class ShrinkVolumeSnapshotOnPrimaryStorageReply extends MessageReply {
    private long size;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
