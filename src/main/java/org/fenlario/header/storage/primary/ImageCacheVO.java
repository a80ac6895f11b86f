/*
 * Row that ties an image uuid to a primary storage uuid, with the install path and long size of
 * the cached copy.
 */
package org.fenlario.header.storage.primary;

/** An image copied onto a primary storage, from which volumes of that image are cloned. */
public class ImageCacheVO {
    private long id;
    /**
     * Together with imageUuid, this says which storage holds which image.
     */
    private String primaryStorageUuid;
    private String imageUuid;
    private String installPath;
    /**
     * A long, so values beyond the int range fit; it reads zero until setSize is called, so an
     * unset size looks the same as an empty one.
     */
    private long size;

    public long getId() {
        return id;
    }

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
