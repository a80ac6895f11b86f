package org.fenlario.header.storage.primary;

import org.fenlario.header.message.APIMessage;

public class APICleanUpImageCacheOnPrimaryStorageMsg extends APIMessage {
}
