/*
 * Single-method contract for routing volume messages by volume uuid.
 */
package org.fenlario.header.volume;

/** A message for one volume: the volume service hands it to that volume's VolumeBase. */
public interface VolumeMessage {
    String getVolumeUuid();
}
