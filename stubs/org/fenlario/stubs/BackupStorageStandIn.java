package org.fenlario.stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.core.Platform;
import org.fenlario.header.core.Completion;
import org.fenlario.header.storage.backup.BackupStorageBackend;
import org.fenlario.header.volume.VolumeStats;

/**
 * Stands in for the backup storage that images, ISOs and templates come from: the bits it keeps,
 * by install path, in memory. The storage cluster stand-in writes and reads them.
 */
public class BackupStorageStandIn implements BackupStorageBackend {
    final Map<String, VolumeStats> images = new ConcurrentHashMap<>();

    @Override
    public void delete(String installPath, Completion completion) {
        if (images.remove(installPath) == null) {
            completion.fail(Platform.operr("the backup storage holds nothing at %s", installPath));
        } else {
            completion.success();
        }
    }
}
