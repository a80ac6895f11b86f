/*
 * Reply with one yes-or-no flag; as a primitive boolean it reads false unless setSupport(true) is
 * called.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class AskVolumeSnapshotCapabilityReply extends MessageReply {
    private boolean support;

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }
}
