/*
 * General volume creation request with a name, size, primary storage, type, format and owning VM
 * instance.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateVolumeMsg extends NeedReplyMessage {
    private String name;
    private String description;
    private long size;
    private String primaryStorageUuid;
    private String type;
    private String format;
    private String vmInstanceUuid;
}
