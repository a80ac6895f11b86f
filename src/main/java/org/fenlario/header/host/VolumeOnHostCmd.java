/*
 * volumeUuid is fixed at construction; encrypted starts false and keyVersion null until they are
 * set.
 */
package org.fenlario.header.host;

/** A command about one volume to the host agent; the agent answers with a key version (or null). */
public class VolumeOnHostCmd {
    public final String volumeUuid;
    public boolean encrypted;
    public Integer keyVersion;

    public VolumeOnHostCmd(String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }
}
