/*
 * Variant of GetVolumeTaskMsg with the same volume list and no extra fields.
 */
package org.fenlario.header.volume;

public class GetVolumeLocalTaskMsg extends GetVolumeTaskMsg {
}
