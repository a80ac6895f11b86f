package org.fenlario.header.storage.snapshot;

import java.util.Map;

import org.fenlario.utils.Beans;

public class VolumeSnapshotInventory {
    public static VolumeSnapshotInventory valueOf(VolumeSnapshotVO vo) {
        return Beans.copy(vo, VolumeSnapshotInventory.class);
    }

    private String uuid;
    private String name;
    private String volumeUuid;
    private String parentUuid;
    private String primaryStorageUuid;
    private String primaryStorageInstallPath;
    private Map<String, String> backupStorageInstallPaths;
    private long size;
    private VolumeSnapshotStatus status;
    private boolean latest;

    public String getUuid() {
        return uuid;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public VolumeSnapshotStatus getStatus() {
        return status;
    }

    public boolean isLatest() {
        return latest;
    }
}
