package org.fenlario.header.storage.primary;

public class RebaseVolumeBackingFileOnPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private String srcPath;
    private String dstPath;

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getDstPath() {
        return dstPath;
    }

    public void setDstPath(String dstPath) {
        this.dstPath = dstPath;
    }
}
