/*
 * API request with no fields of its own; its storage uuid comes from the base.
 */
package org.fenlario.header.storage.primary;

public class APIScanVmInstanceMetadataFromPrimaryStorageMsg extends APIPrimaryStorageMessage {
}
