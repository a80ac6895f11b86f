/*
 * Request for a primary storage that can take a given size, optionally pinned to one storage by
 * uuid; subclasses reuse both fields.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.NeedReplyMessage;

public class AllocatePrimaryStorageMsg extends NeedReplyMessage {
    /**
     * A long, so values beyond the int range fit; it reads zero until setSize is called.
     */
    private long size;
    private String requiredPrimaryStorageUuid;

    public long getSize() {
        return size;
    }

    public String getRequiredPrimaryStorageUuid() {
        return requiredPrimaryStorageUuid;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setRequiredPrimaryStorageUuid(String requiredPrimaryStorageUuid) {
        this.requiredPrimaryStorageUuid = requiredPrimaryStorageUuid;
    }
}
