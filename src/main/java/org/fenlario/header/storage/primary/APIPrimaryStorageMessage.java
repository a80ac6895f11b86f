/*
 * Abstract base that answers getPrimaryStorageUuid from its own uuid field, so its subclasses name
 * their storage without extra code.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

/** Base of the API messages that name one primary storage by its uuid. */
public abstract class APIPrimaryStorageMessage extends APIMessage implements PrimaryStorageMessage {
    private String uuid;

    @Override
    public String getPrimaryStorageUuid() {
        return uuid;
    }
}
