/*
 * Reply carrying the volume format string that the handler sets.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class APIGetVolumeFormatReply extends MessageReply {
    private String format;

    public void setFormat(String format) {
        this.format = format;
    }
}
