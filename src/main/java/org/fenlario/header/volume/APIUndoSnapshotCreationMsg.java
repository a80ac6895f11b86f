package org.fenlario.header.volume;

import org.fenlario.header.message.APIMessage;

public class APIUndoSnapshotCreationMsg extends APIMessage {
}
