/*
 * Carries only the inherited uuid that names which primary storage is meant.
 */
package org.fenlario.header.storage.primary;

public class APITakeoverPrimaryStorageMsg extends APIPrimaryStorageMessage {
}
