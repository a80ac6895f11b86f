/*
 * Asks one volume to be recovered; it carries only the volume uuid.
 */
package org.fenlario.header.volume;

public class RecoverVolumeMsg extends VolumeNeedReplyMessage {
}
