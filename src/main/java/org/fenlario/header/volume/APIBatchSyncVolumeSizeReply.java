/*
 * API reply reusing the success and failure counters of BatchSyncManagedActiveVolumeSizeReply.
 */
package org.fenlario.header.volume;

public class APIBatchSyncVolumeSizeReply extends BatchSyncManagedActiveVolumeSizeReply {
}
