/*
 * Registers the "external" primary storage type. For each record of that type it builds a new
 * ExternalPrimaryStorage on every call.
 */
package org.fenlario.storage.addon.primary;

import org.fenlario.header.storage.primary.PrimaryStorageVO;
import org.fenlario.storage.primary.PrimaryStorageBase;
import org.fenlario.storage.primary.PrimaryStorageFactory;

public class ExternalPrimaryStorageFactory implements PrimaryStorageFactory {
    public static final String TYPE = "external";

    @Override
    public String getPrimaryStorageType() {
        return TYPE;
    }

    @Override
    public PrimaryStorageBase getPrimaryStorage(PrimaryStorageVO vo) {
        return new ExternalPrimaryStorage(vo);
    }
}
