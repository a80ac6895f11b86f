/*
 * Reply to the template request, carrying the template's install path, its size and its actual
 * size; the two sizes are separate longs, each zero unless set.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class CreateDataVolumeTemplateFromDataVolumeReply extends MessageReply {
    private long actualSize;
    private long size;
    private String installPath;


    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }


    public void setActualSize(long actualSize) {
        this.actualSize = actualSize;
    }
}
