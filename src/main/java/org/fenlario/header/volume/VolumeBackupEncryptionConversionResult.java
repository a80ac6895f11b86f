package org.fenlario.header.volume;

import java.util.List;

/**
 * What an encryption change of a volume left behind: the backups whose metadata must follow it, and the
 * install paths of the volume's old bits kept as placeholders until then.
 */
public class VolumeBackupEncryptionConversionResult {
    private final List<String> convertedBackupUuids;
    private final List<String> placeholderInstallPaths;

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
