/*
 * Snapshot lifecycle states and the events that move between them.
 */
package org.fenlario.header.storage.snapshot;

public enum VolumeSnapshotStatus {
    Ready, Deleting;

    public enum StatusEvent {
        ready, delete
    }

    /** The status an event leads to, or null if it cannot happen in this one; a failed deletion may be run again. */
    public VolumeSnapshotStatus nextStatus(StatusEvent event) {
        // Ready with delete gives Deleting, Deleting with ready gives Ready, and Ready with ready
        // gives null.
        return event == StatusEvent.delete ? Deleting : this == Deleting ? Ready : null;
    }
}
