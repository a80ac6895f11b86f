/*
 * Carries only a url; it is no PrimaryStorageMessage and names no storage uuid.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

public class APIDiscoverStrangePrimaryStorageMsg extends APIMessage {
    private String url;

    public String getUrl() {
        return url;
    }
}
