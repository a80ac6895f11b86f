package org.fenlario.header.volume;

public class CreateDataVolumeMsg extends NeedReplyMessage {
    private String name;
    private String description;
    private long size;
    private String primaryStorageUuid;
}
