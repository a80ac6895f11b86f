/*
 * API request to create a data volume from an image template held on backup storage, with a size
 * and a target primary storage.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.APICreateMessage;

public class APICreateDataVolumeFromVolumeTemplateMsg extends APICreateMessage {
    private String name;
    private String description;
    private String imageUuid;
    private String backupStorageUuid;
    private long size;
    private String primaryStorageUuid;
}
