/*
 * A reply carrying an actual size and whether an internal snapshot is present, which read as 0 and
 * false when they are left unset.
 */
package org.fenlario.storage.primary;

import org.fenlario.header.message.MessageReply;

public class EstimateVolumeTemplateSizeOnPrimaryStorageReply extends MessageReply {
    private long actualSize;
    private boolean withInternalSnapshot;

    public long getActualSize() {
        return actualSize;
    }


    public boolean isWithInternalSnapshot() {
        return withInternalSnapshot;
    }

}
