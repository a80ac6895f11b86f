/*
 * When a backup storage's primary caches are cleaned up, removes every image cache row of the
 * given primary storage whose install path is null. Rows that have a path are kept, and nothing is
 * deleted on the storage itself.
 */
package org.fenlario.storage.backup;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.storage.backup.BackupStoragePrimaryStorageExtensionPoint;
import org.fenlario.header.storage.primary.ImageCacheVO;
import org.fenlario.header.storage.primary.PrimaryStorageInventory;

/** Drops the cache rows of downloads from a backup storage that never got an install path. */
public class BackupStorageImageCacheCleaner implements BackupStoragePrimaryStorageExtensionPoint {
    @Override
    public void cleanupPrimaryCacheForBS(PrimaryStorageInventory ps) {
        DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
        dbf.list(ImageCacheVO.class, c -> ps.getUuid().equals(c.getPrimaryStorageUuid()) && c.getInstallPath() == null)
                .forEach(dbf::remove);
    }
}
