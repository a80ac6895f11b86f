/*
 * Only type has a getter here; the uuid for the new storage comes from takeResourceUuid.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APICreateMessage;

public class APIAddPrimaryStorageMsg extends APICreateMessage {
    private String name;
    private String description;
    private String zoneUuid;
    private String url;
    private String type;

    public String getType() {
        return type;
    }
}
