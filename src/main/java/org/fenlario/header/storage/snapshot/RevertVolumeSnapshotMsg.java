/*
 * Concrete revert request with no fields beyond those of RevertVolumeSnapshotMessage.
 */
package org.fenlario.header.storage.snapshot;

public class RevertVolumeSnapshotMsg extends RevertVolumeSnapshotMessage {
}
