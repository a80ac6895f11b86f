/*
 * Database record of one volume. It holds the volume's identity, the primary storage, VM and root
 * image it belongs to, where its bits live, and its size, format and encryption. The fields are
 * plain and have accessors. The external primary storage reads installPath and encrypted from this
 * record to find a volume's bits and to decide whether a conversion is needed.
 */
package org.fenlario.header.volume;

public class VolumeVO {
    private String uuid;
    private String name;
    private String description;
    private String primaryStorageUuid;
    private String vmInstanceUuid;
    private String rootImageUuid;
    private String installPath;
    private String type;
    /**
     * A lifecycle status from VolumeStatus, kept apart from the free-form state string below.
     */
    private VolumeStatus status;
    private String state;
    /**
     * size and actualSize are primitives, so a record built without them reads 0 rather than null,
     * unlike VolumeStats.getSize.
     */
    private long size;
    private long actualSize;
    private String format;
    private String protocol;
    /**
     * Compared with the requested flag before an encryption conversion; when the two are equal,
     * the current path is kept and nothing is copied.
     */
    private boolean encrypted;
    private String hostUuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getRootImageUuid() {
        return rootImageUuid;
    }

    public void setRootImageUuid(String rootImageUuid) {
        this.rootImageUuid = rootImageUuid;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public VolumeStatus getStatus() {
        return status;
    }

    public void setStatus(VolumeStatus status) {
        this.status = status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getActualSize() {
        return actualSize;
    }

    public void setActualSize(long actualSize) {
        this.actualSize = actualSize;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
