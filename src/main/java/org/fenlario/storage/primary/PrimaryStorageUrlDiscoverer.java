/*
 * Discover extension that returns the inventories of every primary storage row whose url equals
 * the message's url. When the message has no url, no row matches.
 */
package org.fenlario.storage.primary;

import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.storage.primary.APIDiscoverStrangePrimaryStorageMsg;
import org.fenlario.header.storage.primary.PrimaryStorageDiscoverExtensionPoint;
import org.fenlario.header.storage.primary.PrimaryStorageInventory;
import org.fenlario.header.storage.primary.PrimaryStorageVO;

/** Finds the primary storages that already use the url a new one would be added at. */
public class PrimaryStorageUrlDiscoverer implements PrimaryStorageDiscoverExtensionPoint {
    @Override
    public List<PrimaryStorageInventory> discover(APIDiscoverStrangePrimaryStorageMsg msg) {
        // The url is compared exactly, as a plain string.
        return PrimaryStorageInventory.valueOf(Platform.getComponent(DatabaseFacade.class)
                .list(PrimaryStorageVO.class, vo -> msg.getUrl() != null && msg.getUrl().equals(vo.getUrl())));
    }
}
