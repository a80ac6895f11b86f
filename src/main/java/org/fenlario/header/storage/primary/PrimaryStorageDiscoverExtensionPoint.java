/*
 * Hook that returns the inventories of primary storages found for one discover request message.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

/** Finds primary storages already living where a discover request points, before anyone adds one there. */
public interface PrimaryStorageDiscoverExtensionPoint {
    List<PrimaryStorageInventory> discover(APIDiscoverStrangePrimaryStorageMsg msg);
}
