package org.fenlario.header.volume;

public class CreateVolumeSnapshotGroupMessage extends NeedReplyMessage {
    private String name;

    public String getName() {
        return name;
    }
}
