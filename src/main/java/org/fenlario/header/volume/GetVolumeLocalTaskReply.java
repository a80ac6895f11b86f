package org.fenlario.header.volume;

public class GetVolumeLocalTaskReply extends GetVolumeTaskReply {
}
