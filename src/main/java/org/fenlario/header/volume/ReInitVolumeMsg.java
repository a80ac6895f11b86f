/*
 * Asks one volume to be reinitialized; it carries only the volume uuid.
 */
package org.fenlario.header.volume;

public class ReInitVolumeMsg extends VolumeNeedReplyMessage {
}
