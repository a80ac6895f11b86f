/*
 * Internal request to create a data volume from an image template on backup storage. imageUuid and
 * backupStorageUuid locate the template, size and primaryStorageUuid shape the new volume, and
 * resourceUuid is an extra uuid the API form lacks.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateDataVolumeFromVolumeTemplateMsg extends NeedReplyMessage {
    private String name;
    private String description;
    private String imageUuid;
    private String backupStorageUuid;
    private long size;
    private String primaryStorageUuid;
    private String resourceUuid;

    public String getImageUuid() {
        return imageUuid;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public long getSize() {
        return size;
    }

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }
}
