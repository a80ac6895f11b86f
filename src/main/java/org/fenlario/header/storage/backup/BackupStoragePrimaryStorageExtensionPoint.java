/*
 * Takes the whole primary storage inventory and returns nothing, so the caller gets no result or
 * error back.
 */
package org.fenlario.header.storage.backup;

import org.fenlario.header.storage.primary.PrimaryStorageInventory;

/** What the backup storage side does to the image caches of a primary storage. */
public interface BackupStoragePrimaryStorageExtensionPoint {
    void cleanupPrimaryCacheForBS(PrimaryStorageInventory ps);
}
