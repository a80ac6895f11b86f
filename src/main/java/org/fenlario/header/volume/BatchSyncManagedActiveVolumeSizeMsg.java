/*
 * Request with no fields to sync the sizes of managed active volumes.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class BatchSyncManagedActiveVolumeSizeMsg extends NeedReplyMessage {
}
