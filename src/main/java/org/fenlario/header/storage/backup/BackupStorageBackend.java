package org.fenlario.header.storage.backup;

import org.fenlario.header.core.Completion;

/** The backup storage that keeps images, templates and snapshot copies by install path. */
public interface BackupStorageBackend {
    /** Deletes the bits at installPath; fails if there are none. */
    void delete(String installPath, Completion completion);
}
