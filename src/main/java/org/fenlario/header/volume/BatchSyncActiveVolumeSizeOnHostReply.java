/*
 * Host-level sync reply reusing the shared success and failure counters.
 */
package org.fenlario.header.volume;

public class BatchSyncActiveVolumeSizeOnHostReply extends BatchSyncManagedActiveVolumeSizeReply {
}
