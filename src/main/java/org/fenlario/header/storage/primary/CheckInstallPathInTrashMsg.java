/*
 * Names one primary storage and one install path string to look up.
 */
package org.fenlario.header.storage.primary;

public class CheckInstallPathInTrashMsg extends PrimaryStorageNeedReplyMessage {
    private String installPath;

    public String getInstallPath() {
        return installPath;
    }
}
