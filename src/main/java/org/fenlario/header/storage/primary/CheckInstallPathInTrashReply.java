/*
 * Reply that carries one optional numeric id.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class CheckInstallPathInTrashReply extends MessageReply {
    /**
     * Boxed Long, so it can hold null, which a long could not; unboxing a null throws.
     */
    private Long trashId;

    public Long getTrashId() {
        return trashId;
    }

    public void setTrashId(Long trashId) {
        this.trashId = trashId;
    }
}
