/*
 * Names one primary storage and the uuid of an image.
 */
package org.fenlario.header.storage.primary;

public class DeleteIsoFromPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String imageUuid;

    public String getImageUuid() {
        return imageUuid;
    }
}
