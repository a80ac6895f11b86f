/*
 * Asks one volume to be expunged; it carries only the volume uuid.
 */
package org.fenlario.header.volume;

public class ExpungeVolumeMsg extends VolumeNeedReplyMessage {
}
