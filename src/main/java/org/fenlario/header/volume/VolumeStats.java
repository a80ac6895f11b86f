/*
 * Holds what a storage reports of one volume: its install path, virtual size, bytes held, format
 * and parent. The external primary storage copies these fields by name into its replies.
 */
package org.fenlario.header.volume;

/** What a storage reports of one volume it holds. */
public class VolumeStats {
    private String installPath;
    /**
     * Boxed, so it stays null until set, while actualSize below is a primitive and reads 0.
     */
    private Long size;
    private long actualSize;
    private String format;
    private String parentUri;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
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

    public String getParentUri() {
        return parentUri;
    }

    public void setParentUri(String parentUri) {
        this.parentUri = parentUri;
    }
}
