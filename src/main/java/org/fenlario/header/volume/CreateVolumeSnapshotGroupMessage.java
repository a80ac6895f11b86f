/*
 * Base for snapshot group creation requests, carrying the group name.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateVolumeSnapshotGroupMessage extends NeedReplyMessage {
    private String name;

    public String getName() {
        return name;
    }
}
