/*
 * Lets a storage type plug in its own base: getPrimaryStorageType names the type, and
 * getPrimaryStorage wraps one stored row.
 */
package org.fenlario.storage.primary;

import org.fenlario.header.storage.primary.PrimaryStorageVO;

/** Makes the base that does the work for primary storages of one type. */
public interface PrimaryStorageFactory {
    String getPrimaryStorageType();

    PrimaryStorageBase getPrimaryStorage(PrimaryStorageVO vo);
}
