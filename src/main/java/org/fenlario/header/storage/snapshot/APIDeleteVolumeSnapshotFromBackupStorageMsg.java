package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.APIMessage;

public class APIDeleteVolumeSnapshotFromBackupStorageMsg extends APIMessage {
}
