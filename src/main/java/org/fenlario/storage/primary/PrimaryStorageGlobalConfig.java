/*
 * Holds global settings for primary storage; the one shown defaults to the string "10".
 */
package org.fenlario.storage.primary;

import org.fenlario.core.config.GlobalConfig;

public class PrimaryStorageGlobalConfig {
    /** How many space allocations may run at once. */
    public static final GlobalConfig ALLOCATE_PRIMARYSTORAGE_CONCURRENCY = new GlobalConfig("10");
}
