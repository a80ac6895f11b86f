/*
 * Record of one snapshot: the volume it belongs to, its parent snapshot, where it lives on primary
 * storage and on each backup storage, its size, its status and a latest flag. Fields are plain and
 * unvalidated. Callers fill them through the setters, except the backup path map, which is filled
 * through its getter.
 */
package org.fenlario.header.storage.snapshot;

import java.util.HashMap;
import java.util.Map;

public class VolumeSnapshotVO {
    private String uuid;
    private String name;
    private String volumeUuid;
    private String parentUuid;
    private String primaryStorageUuid;
    private String primaryStorageInstallPath;
    /**
     * Starts as an empty HashMap, so callers can add backup storage entries without a null check.
     */
    private Map<String, String> backupStorageInstallPaths = new HashMap<>();
    private long size;
    /**
     * Null until setStatus is called; nextStatus on VolumeSnapshotStatus gives the allowed moves.
     */
    private VolumeSnapshotStatus status;
    private boolean latest;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVolumeUuid() {
        return volumeUuid;
    }

    public void setVolumeUuid(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }

    public String getPrimaryStorageInstallPath() {
        return primaryStorageInstallPath;
    }

    public void setPrimaryStorageInstallPath(String primaryStorageInstallPath) {
        this.primaryStorageInstallPath = primaryStorageInstallPath;
    }

    /**
     * Returns the live map, not a copy, so entries put into it are stored in this VO.
     */
    public Map<String, String> getBackupStorageInstallPaths() {
        return backupStorageInstallPaths;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public VolumeSnapshotStatus getStatus() {
        return status;
    }

    public void setStatus(VolumeSnapshotStatus status) {
        this.status = status;
    }

    public boolean isLatest() {
        return latest;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }
}
