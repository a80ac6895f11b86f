package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APICreateMessage;

public class APIAddPrimaryStorageMsg extends APICreateMessage {
    private String name;
    private String description;
    private String zoneUuid;
    private String url;
    private String type;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getZoneUuid() {
        return zoneUuid;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
