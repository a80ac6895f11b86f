/*
 * Adds no fields; the storage comes from APIPrimaryStorageMessage.
 */
package org.fenlario.header.storage.primary;

public class APICleanUpImageCacheOnPrimaryStorageMsg extends APIPrimaryStorageMessage {
}
