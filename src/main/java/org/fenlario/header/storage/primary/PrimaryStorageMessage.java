/*
 * Any message that can report the uuid of the primary storage it targets.
 */
package org.fenlario.header.storage.primary;

/** A message for one primary storage: the primary storage service hands it to that storage's base. */
public interface PrimaryStorageMessage {
    String getPrimaryStorageUuid();
}
