/*
 * Asks one volume for a template size estimate, optionally ignoring errors.
 */
package org.fenlario.header.volume;

public class EstimateVolumeTemplateSizeMsg extends VolumeNeedReplyMessage {
    private boolean ignoreError;

    public boolean isIgnoreError() {
        return ignoreError;
    }
}
