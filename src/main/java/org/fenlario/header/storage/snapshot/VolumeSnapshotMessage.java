/*
 * Single-method contract shared by the snapshot messages in this package.
 */
package org.fenlario.header.storage.snapshot;

/** A message for one snapshot: the snapshot service hands it to the tree the snapshot is in. */
public interface VolumeSnapshotMessage {
    String getSnapshotUuid();
}
