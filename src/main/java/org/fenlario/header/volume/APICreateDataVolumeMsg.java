/*
 * API request to create a data volume of a given size on a primary storage.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APICreateMessage;

public class APICreateDataVolumeMsg extends APICreateMessage {
    private String name;
    private String description;
    private long size;
    private String primaryStorageUuid;
}
