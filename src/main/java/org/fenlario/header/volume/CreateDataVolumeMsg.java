/*
 * Internal request to create a data volume of a given size on a primary storage.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateDataVolumeMsg extends NeedReplyMessage {
    private String name;
    private String description;
    private long size;
    private String primaryStorageUuid;
}
