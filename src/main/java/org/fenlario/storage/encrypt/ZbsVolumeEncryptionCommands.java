/*
 * Path and payloads sent to a host agent for LUKS cloning, where ZbsEncryptedVolumeCloner$4 posts
 * KVMHostLuksCloneCmd to LUKS_CLONE_PATH and expects KVMHostLuksRsp back.
 */
package org.fenlario.storage.encrypt;

/** Commands of the host agent for LUKS volumes. */
public class ZbsVolumeEncryptionCommands {
    public static final String LUKS_CLONE_PATH = "/zbs/luks/clone";

    /** Makes dstPath a raw LUKS volume of the source's size over the backing at srcPath. */
    public static class KVMHostLuksCloneCmd {
        public String srcPath;
        public String dstPath;
    }

    public static class KVMHostLuksRsp {
        public Long actualSize;
    }
}
