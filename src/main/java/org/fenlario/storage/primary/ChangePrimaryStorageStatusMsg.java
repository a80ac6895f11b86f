/*
 * A message to a primary storage that carries a status string, exposed by a getter with no setter.
 */
package org.fenlario.storage.primary;

import org.fenlario.header.storage.primary.PrimaryStorageNeedReplyMessage;

public class ChangePrimaryStorageStatusMsg extends PrimaryStorageNeedReplyMessage {
    private String status;

    public String getStatus() {
        return status;
    }
}
