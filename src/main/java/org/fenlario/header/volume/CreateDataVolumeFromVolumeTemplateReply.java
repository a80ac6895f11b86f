/*
 * Reply for template-based volume creation, carrying CreateVolumeReply's inventory unchanged.
 */
package org.fenlario.header.volume;

public class CreateDataVolumeFromVolumeTemplateReply extends CreateVolumeReply {
}
