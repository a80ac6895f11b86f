/*
 * Asks one volume to be flattened; it carries only the volume uuid.
 */
package org.fenlario.header.volume;

public class FlattenVolumeMsg extends VolumeNeedReplyMessage {
}
