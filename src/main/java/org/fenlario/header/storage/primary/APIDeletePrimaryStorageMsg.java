/*
 * Adds no fields; the storage to delete comes from APIPrimaryStorageMessage.
 */
package org.fenlario.header.storage.primary;

public class APIDeletePrimaryStorageMsg extends APIPrimaryStorageMessage {
}
