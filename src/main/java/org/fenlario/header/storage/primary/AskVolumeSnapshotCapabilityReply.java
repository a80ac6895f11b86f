package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class AskVolumeSnapshotCapabilityReply extends MessageReply {
    private boolean support;
    private String arrangementType;

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public String getArrangementType() {
        return arrangementType;
    }

    public void setArrangementType(String arrangementType) {
        this.arrangementType = arrangementType;
    }
}
