package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

public class APIDeletePrimaryStorageMsg extends APIMessage {
}
