/*
 * Reply for a data volume download with path, size, actual size and format; the sizes are longs
 * that read zero until filled.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class DownloadDataVolumeToPrimaryStorageReply extends MessageReply {
    private String installPath;
    private long size;
    private long actualSize;
    private String format;

    public long getSize() {
        return size;
    }
}
