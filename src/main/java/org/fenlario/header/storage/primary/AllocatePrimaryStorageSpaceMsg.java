/*
 * Adds nothing to AllocatePrimaryStorageMsg; only its class tells it apart from the parent
 * request.
 */
package org.fenlario.header.storage.primary;

public class AllocatePrimaryStorageSpaceMsg extends AllocatePrimaryStorageMsg {
}
