/*
 * Asks one volume to be instantiated; it carries only the volume uuid.
 */
package org.fenlario.header.volume;

public class InstantiateVolumeMsg extends VolumeNeedReplyMessage {
}
