package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APICreateDataVolumeMsg extends APIMessage {
    private String name;
    private String description;
    private long size;
    private String primaryStorageUuid;
}
