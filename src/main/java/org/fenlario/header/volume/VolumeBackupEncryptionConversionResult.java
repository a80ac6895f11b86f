/*
 * Holds two lists fixed at construction: the uuids of the backups that were converted and the
 * install paths kept as placeholders.
 */
package org.fenlario.header.volume;

import java.util.List;

/** What an encryption change left behind: backups whose metadata must follow, and the old bits kept until then. */
public class VolumeBackupEncryptionConversionResult {
    private final List<String> convertedBackupUuids;
    private final List<String> placeholderInstallPaths;

    /**
     * Stores the lists as passed, without copying them, so later changes made by the caller show
     * through the getters.
     */
    public VolumeBackupEncryptionConversionResult(List<String> convertedBackupUuids, List<String> placeholderInstallPaths) {
        this.convertedBackupUuids = convertedBackupUuids;
        this.placeholderInstallPaths = placeholderInstallPaths;
    }

    public List<String> getConvertedBackupUuids() {
        return convertedBackupUuids;
    }

    public List<String> getPlaceholderInstallPaths() {
        return placeholderInstallPaths;
    }
}
