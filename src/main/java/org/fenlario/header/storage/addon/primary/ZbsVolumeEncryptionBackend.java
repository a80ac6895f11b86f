/*
 * Every call but deleteLuksBackingVolume answers through a completion. deleteLuksBackingVolume
 * takes no completion and returns nothing, so its caller hears of no failure.
 */
package org.fenlario.header.storage.addon.primary;

import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.volume.VolumeStats;

/** What the storage cluster does for an encrypted (LUKS) clone. */
public interface ZbsVolumeEncryptionBackend {
    /** The install path that holds the bits: the linked volume's when there is one, else the given path; fails when the cluster holds neither. */
    void resolveSourceInstallPath(String installPath, String linkedVolumeUuid, ReturnValueCompletion<String> completion);

    /**
     * Answers with the stats the cluster reports for the volume at installPath.
     */
    void stats(String installPath, ReturnValueCompletion<VolumeStats> completion);

    /** Clones the source into a new backing volume for dst; its stats carry in parentUri the uri a volume made over it names as backing file. */
    void cloneVolumeAsBacking(String srcInstallPath, CreateVolumeSpec dst, ReturnValueCompletion<VolumeStats> completion);

    /** Reports the install path when the cluster holds no volume there and has room for size. */
    void prepareInstallPath(String installPath, long size, ReturnValueCompletion<String> completion);

    /** Removes a volume a LUKS clone made; nothing when it is gone already. */
    void deleteLuksBackingVolume(String installPath);
}
