/*
 * Asks one volume to be encrypted; the volume uuid is its only data.
 */
package org.fenlario.header.volume;

public class EncryptVolumeMsg extends VolumeNeedReplyMessage {
}
