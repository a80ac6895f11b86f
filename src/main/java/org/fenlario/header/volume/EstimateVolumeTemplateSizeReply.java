/*
 * Reply to a template size estimate with the size, the actual size and whether the volume has an
 * internal snapshot; these default to zero or false until set.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class EstimateVolumeTemplateSizeReply extends MessageReply {
    private boolean withInternalSnapshot;
    private long actualSize;
    private long size;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }


    public void setActualSize(long actualSize) {
        this.actualSize = actualSize;
    }

    public void setWithInternalSnapshot(boolean withInternalSnapshot) {
        this.withInternalSnapshot = withInternalSnapshot;
    }
}
