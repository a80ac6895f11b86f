package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APICreateDataVolumeFromVolumeTemplateMsg extends APIMessage {
    private String name;
    private String description;
    private String imageUuid;
    private String backupStorageUuid;
    private long size;
    private String primaryStorageUuid;
}
