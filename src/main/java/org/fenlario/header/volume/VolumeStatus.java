/*
 * The lifecycle statuses a volume record can take, from Creating to Expunged.
 */
package org.fenlario.header.volume;

public enum VolumeStatus {
    Creating,
    Ready,
    NotInstantiated,
    Deleted,
    Expunging,
    Expunged
}
