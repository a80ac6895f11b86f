/*
 * Asks a volume to cancel a flatten, naming the API call to cancel.
 */
package org.fenlario.header.volume;

public class CancelFlattenVolumeMsg extends VolumeNeedReplyMessage {
    private String cancellationApiId;

    public String getCancellationApiId() {
        return cancellationApiId;
    }
}
