package org.fenlario.header.storage.primary;

public class AllocatePrimaryStorageSpaceReply extends AllocatePrimaryStorageReply {
}
