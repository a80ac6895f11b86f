/*
 * Declares tag patterns on VolumeVO; the one here carries two placeholders, hostUuid then
 * keyVersion, joined by double colons.
 */
package org.fenlario.storage.volume;

import org.fenlario.core.tag.PatternedSystemTag;
import org.fenlario.header.volume.VolumeVO;

public class VolumeSystemTags {
    /** The host that keeps a libvirt secret of the encrypted volume, and the key version of that secret. */
    public static final PatternedSystemTag VOLUME_LIBVIRT_SECRET_HOST =
            new PatternedSystemTag("libvirtSecretHost::{hostUuid}::{keyVersion}", VolumeVO.class);
}
