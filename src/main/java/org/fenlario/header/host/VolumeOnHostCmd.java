package org.fenlario.header.host;

/** A command about one volume to the host agent; the agent answers with a key version (or null). */
public class VolumeOnHostCmd {
    public final String volumeUuid;
    public final String vmUuid;
    public boolean encrypted;
    public Integer keyVersion;
    public String cancellationApiId;

    public VolumeOnHostCmd(String volumeUuid, String vmUuid) {
        this.volumeUuid = volumeUuid;
        this.vmUuid = vmUuid;
    }
}
