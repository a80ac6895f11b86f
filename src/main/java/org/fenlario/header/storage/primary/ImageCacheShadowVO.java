/*
 * Row for an image cache kept as a shadow: a numeric id, the uuid of its primary storage and its
 * install path.
 */
package org.fenlario.header.storage.primary;

/** A stale image cache whose row is gone and whose bits still wait to be deleted from the storage. */
public class ImageCacheShadowVO {
    private long id;
    private String primaryStorageUuid;
    private String installPath;

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public String getInstallPath() {
        return installPath;
    }
}
