/*
 * Asks one volume to sync its size; it carries only the volume uuid.
 */
package org.fenlario.header.volume;

public class SyncVolumeSizeMsg extends VolumeNeedReplyMessage {
}
