/*
 * Abstract base that keeps the target storage uuid in a field with a getter and a setter, so its
 * subclasses need neither; the uuid is null until set.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.NeedReplyMessage;

/** Base of the messages that one primary storage answers. */
public abstract class PrimaryStorageNeedReplyMessage extends NeedReplyMessage implements PrimaryStorageMessage {
    private String primaryStorageUuid;

    @Override
    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }
}
