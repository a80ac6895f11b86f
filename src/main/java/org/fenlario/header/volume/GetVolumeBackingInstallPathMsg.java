/*
 * Asks one volume for the install path of its backing file.
 */
package org.fenlario.header.volume;

public class GetVolumeBackingInstallPathMsg extends VolumeNeedReplyMessage {
}
