package org.fenlario.header.volume;

import org.fenlario.header.message.NeedReplyMessage;

public class VolumeReportPrimaryStorageCapacityUsageMsg extends NeedReplyMessage {
}
