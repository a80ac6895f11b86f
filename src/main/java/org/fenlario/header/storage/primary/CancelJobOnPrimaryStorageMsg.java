/*
 * Carries, besides the inherited storage uuid, one string id stored by setCancellationApiId and
 * read back by getCancellationApiId; it is null until set.
 */
package org.fenlario.header.storage.primary;

public class CancelJobOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String cancellationApiId;

    public String getCancellationApiId() {
        return cancellationApiId;
    }

    public void setCancellationApiId(String cancellationApiId) {
        this.cancellationApiId = cancellationApiId;
    }
}
