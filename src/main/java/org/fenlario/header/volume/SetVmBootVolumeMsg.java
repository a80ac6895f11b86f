/*
 * Asks one volume to become the boot volume of the named VM.
 */
package org.fenlario.header.volume;

public class SetVmBootVolumeMsg extends VolumeNeedReplyMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
